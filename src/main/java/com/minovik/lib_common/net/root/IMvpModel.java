package com.minovik.lib_common.net.root;

/**
 * 框架核心接口-MVP
 */

public interface IMvpModel {
}
