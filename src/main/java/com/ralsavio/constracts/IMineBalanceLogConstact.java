/*
 * Presenter and view pair for a balance log requested by id. Success delivers a list of MySalary,
 * the same bean the salary contract uses, and failure delivers a message.
 */
package com.ralsavio.constracts;

import com.ralsavio.bean.MySalary;

import java.util.List;

/*我的结余记录接口契约*/
public interface IMineBalanceLogConstact {
    interface IMineBalanceLogPresenter extends IBasePresenter<IMineBalanceLogView> {
       public abstract void requestMineBalanceLog(String id);
    }

    interface IMineBalanceLogView extends IBaseView<IMineBalanceLogPresenter> {
       public abstract void onGetMineBalanceLogSuccess(List<MySalary> salaries);
       public abstract void onGetMineBalanceLogFailed(String msg);
    }
}
