/*
 * Groups string constants shared by the login screens: extra and field names, business-type
 * values, app identifiers and one result code. Each nested interface holds plain String constants.
 */
package com.minovik.lib_login.constant;

public interface LoginConstants {

    interface IntentExtraKeys {
        //页面传值的key
        String PHONE = "phone";
        String VERIFY_CODE = "verifyCode";
        //业务类型有注册/重设密码/三方绑定注册   "REGISTER" "RESET_USER_PWD" "THIRD_PARTY_BINDING"
        String BUS_TYPE = "busType";
        /**
         * UpdateLoginPwdSubscriber puts this as a string extra alongside PHONE.
         */
        String OLD_PWD = "oldPwd";
        String JUMP_FROM_WHERE = "jumpFromWhere";
    }

    interface ForgetPwdKeys {
        /**
         * A boolean extra; UpdateLoginPwdSubscriber sets it to false.
         */
        String IS_FORGET_PWD = "isForgetPwd";
    }

    interface ImageCodeKeys {
        String IMAGE_CODE = "IMAGE_CODE";
    }

    interface UserPwdKeys {
        String USER_PWD = "USER_PWD";
    }

    interface PasswordKeys {
        //设置密码的key
        String PASSWORD = "PASSWORD";
        String SMS_CODE = "SMS_CODE";
    }

    interface UpdatePwdKeys {
        String UPDATE_PWD = "updatePwd";//修改密码
        String FORGET_PWD = "forgetPwd";//忘记密码
    }

    interface BusinessTypeKeys{
        String REGISTER="REGISTER";             //注册
        String RESET_USER_PWD="RESET_USER_PWD"; //账户登录中找回密码
        String THIRD_PARTY_BINDING="THIRD_PARTY_BINDING"; //第三方登录绑定注册/重置密码
        //类型，REGISTER：注册；RESET_USER_PWD：账户登录重置密码；THIRD_PARTY_BINDING：第三方绑定时注册并重置密码
    }

    interface ResultCodeKeys {
        /**
         * Held as a String, not an int, so any check against it needs the result code in string
         * form.
         */
        String SPECIAL_CODE = "1043";
    }

    interface AppKeys {
        /**
         * Used as the appValue argument that several contract methods take.
         */
        String APP = "app";//应用信息
        String ANDROID = "android";//安卓端
    }
}
