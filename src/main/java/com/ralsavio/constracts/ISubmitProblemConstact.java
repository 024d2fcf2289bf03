/*
 * Presenter and view pair for submitting a problem as a parameter map, returning an Item on
 * success or a message on failure; the view is declared before the presenter.
 */
package com.ralsavio.constracts;

import com.ralsavio.bean.Item;

import java.util.Map;

/*提交问题接口契约*/
public interface ISubmitProblemConstact {
    interface ISubmitPorblemView extends IBaseView<ISubmitProblemPresenter>{
     public abstract void onSubmitProblemSuccess(Item item);
     public abstract void onSubmitProblemFailed(String msg);
    }

    interface ISubmitProblemPresenter extends IBasePresenter<ISubmitPorblemView>{
        public abstract void SubmitProblem(Map<String, String> params);
    }
}
