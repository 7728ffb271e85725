/*
 * Combines the loading, no-data, load-error and network-error contracts into one type.
 */
package com.minovik.lib_common.base;

public interface StateView extends LoadingView2, NoDataView2, LoadErrorView2, NetErrorView2 {
}
