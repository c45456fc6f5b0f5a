package com.lanvarex.connect.common;

/**
 * What every screen does: build its views, and react when BaseActivity's receiver reports a
 * change in connectivity.
 */
public interface IBaseController {

    void initUi();

    void onChangeNetworkStatus(boolean connection);
}
