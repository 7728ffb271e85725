/*
 * Banner model that implements the contract's Model and adds no members of its own.
 */
package com.minovik.module_main.mvp.model;

import com.minovik.module_main.mvp.contract.BannerContract;

public class BannerModel implements BannerContract.Model {
}
