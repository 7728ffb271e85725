package com.pellavio.verifypaysdk.view.component.extend;

import java.util.Map;

/**
 * What the host of ManDaoH5View does for the page's "UI" calls and for load failures.
 */
public abstract class AH5ViewHandler {

    /** UI.Loading: "on" shows the loading dialog, anything else hides it. */
    public abstract void Loading(String status);

    /** UI.JumpTo with target "_new": open url in a new page. */
    public abstract void _new(String url);

    /** UI.Init: the values handed to the page (order number, options). */
    public abstract Map<String, Object> Init();

    /** UI.Exit: the page is done; code and message are its outcome. */
    public abstract void Exit(String code, String message);

    /** The page could not be loaded. */
    public abstract void LoadError();

    /** UI.LoadFinish: the page is ready to show. */
    public abstract void LoadFinish();
}
