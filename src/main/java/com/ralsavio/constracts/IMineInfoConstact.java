/*
 * Declares no methods; the pair binds to each other only through the base type parameters.
 */
package com.ralsavio.constracts;

/*我的基本信息契约*/
public interface IMineInfoConstact {
    interface IMineInfoPresenter extends IBasePresenter<IMineInfoView> {
    }

    interface IMineInfoView extends IBaseView<IMineInfoPresenter> {
    }
}
