/*
 * Contract for listing classes: requestClassList takes a type ID and reports a list of Team
 * objects or an error string.
 */
package com.ralsavio.constracts;

import com.ralsavio.bean.Team;

import java.util.List;

public interface IClassListConstact {

    interface IClassListView extends IBaseView<IClassListPresenter> {

        void onGetClassListSuccess(List<Team> teamList);

        void onGetClassListFailed(String err);
    }


    interface IClassListPresenter extends IBasePresenter<IClassListView> {

        void requestClassList(String typeid);

    }


}
