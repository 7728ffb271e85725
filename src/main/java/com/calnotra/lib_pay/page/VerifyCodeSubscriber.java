/*
 * Adds no behaviour: the constructor only passes the fragment up to SendCodeSubscriber.
 */
package com.calnotra.lib_pay.page;

/**
 * Answer of the code request of SMSVerifyFragment: the countdown and toast of SendCodeSubscriber,
 * which is the same subscriber under the name SMSVerifyFragment uses.
 */
class VerifyCodeSubscriber extends SendCodeSubscriber {

    VerifyCodeSubscriber(SMSVerifyFragment fragment) {
        super(fragment);
    }
}
