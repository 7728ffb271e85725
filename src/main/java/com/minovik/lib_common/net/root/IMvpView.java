/*
 * Empty marker bound for the view types that presenters and MvpViewProxy accept.
 */
package com.minovik.lib_common.net.root;

public interface IMvpView {
}
