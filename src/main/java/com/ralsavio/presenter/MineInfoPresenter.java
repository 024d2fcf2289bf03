/*
 * Ties IMineInfoConstact's view to BasePresenter, adding no requests or state.
 */
package com.ralsavio.presenter;

import com.ralsavio.constracts.IMineInfoConstact;

public class MineInfoPresenter extends BasePresenter<IMineInfoConstact.IMineInfoView> implements IMineInfoConstact.IMineInfoPresenter{
}
