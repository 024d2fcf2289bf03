package com.ralsavio.constracts;

import com.ralsavio.bean.Role;

/*更多设置接口契约*/
public interface IMoreSetConstact {
    interface IMoreSetPresenter extends IBasePresenter<IMoreSetView> {
       /**
        * Takes userId and code. Success returns a Role, and failure returns a message.
        */
       public abstract void SubmitCode(String userId,String code);
    }

    interface IMoreSetView extends IBaseView<IMoreSetPresenter> {
       public abstract void onSubmitCodeSuccess(Role role);
       public abstract void onSubmitCodeFailed(String msg);
    }
}
