/*
 * Presenter and view pair that loads salary records for an id; success delivers the MySalary list
 * together with a balance passed separately as a string.
 */
package com.ralsavio.constracts;

import com.ralsavio.bean.MySalary;

import java.util.List;

/*我的工资接口契约*/
public interface IMineSalaryConstact {
    interface IMineSalaryPresenter extends IBasePresenter<IMineSalaryView> {
      public abstract void requestMineSalary(String id);
    }

    interface IMineSalaryView extends IBaseView<IMineSalaryPresenter> {
      public abstract void onGetMineSalarySuccess(List<MySalary> salaries,String balance);
      public abstract void onGetMineSalaryFailed(String msg);
    }
}
