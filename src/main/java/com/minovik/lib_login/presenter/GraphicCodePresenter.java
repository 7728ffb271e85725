/*
 * Starts a graphic code fetch: shows the loading view, gets GraphicCodeModel from ModelFactory and
 * hands it the view's lifecycle plus a GraphicCodeCallback, which hides the loading view on
 * success or error.
 */
package com.minovik.lib_login.presenter;

import com.minovik.lib_common.net.factory.ModelFactory;
import com.minovik.lib_common.net.root.MvpPresenter;
import com.minovik.lib_login.contract.GraphicCodeContract;
import com.minovik.lib_login.model.GraphicCodeModel;

public class GraphicCodePresenter extends MvpPresenter<GraphicCodeContract.GraphicCodeView>
        implements GraphicCodeContract.GraphicCodePresenter {

    @Override
    public void requestGraphicCode() {
        getView().showLoadingView();
        GraphicCodeModel model = ModelFactory.getModel(GraphicCodeModel.class);
        model.fetchGraphicCode(getView().getRxLifecycle(), new GraphicCodeCallback(this));
    }
}
