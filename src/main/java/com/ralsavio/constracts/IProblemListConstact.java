/*
 * Presenter and view pair for a problem list that needs no arguments; success gives a list of Item
 * plus a separate sum string.
 */
package com.ralsavio.constracts;

import com.ralsavio.bean.Item;

import java.util.List;

/*问题列表接口契约*/
public interface IProblemListConstact {
    interface IProblemListPresenter extends IBasePresenter<IProblemListView> {
      public abstract void requestProblems();
    }

    interface IProblemListView extends IBaseView<IProblemListPresenter> {
       public abstract void onGetProblemListSuccess(List<Item> items,String sum);
       public abstract void onGetProblemListFailed(String msg);
    }
}
