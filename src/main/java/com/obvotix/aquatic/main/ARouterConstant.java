/*
 * Collects route path strings for app screens as named constants, so callers use a name instead of
 * repeating the literal path.
 */
package com.obvotix.aquatic.main;

/**
 * Every value begins with "/app/", but the rest of the format varies, so a path cannot be derived
 * from its constant name and each must be read as written.
 */
public class ARouterConstant {

    public static final String ACTIVITY_URL_MAIN = "/app/MainActivity";
    public static final String ACTIVITY_URL_LOGIN = "/app/LoginActivity";
    public static final String ACTIVITY_URL_CODE_LOGIN = "/app/CodeLoginActivity";
    public static final String ACTIVITY_URL_ACCOUNT_REGISTER = "/app/AccountRegisterActivity";
    public static final String ACTIVITY_URL_WELCOME = "/app/WelcomeActivity";
    /**
     * Despite the ACTIVITY_URL prefix, this path and the address, cart and score-store paths sit
     * under "/app/mine/" and use lower-case or snake_case names instead of ending in Activity.
     */
    public static final String ACTIVITY_URL_MY_YHQ = "/app/mine/discounts";
    public static final String ACTIVITY_URL_USE_YHQ = "/app/UseYhqActivity";
    public static final String ACTIVITY_URL_SQSH = "/app/SqshActivity";
    public static final String ACTIVITY_URL_STORE_ORDER_CONFIRM = "/app/ConfirmOrderActivity";
    public static final String ACTIVITY_URL_ADDRESS_LIST = "/app/mine/address_manager";
    public static final String ACTIVITY_URL_SHOPPING_CART = "/app/mine/shopping_cart";
    public static final String ACTIVITY_URL_STORE_ORDER_DETAILS = "/app/OrderDetailsActivity";
    public static final String ACTIVITY_URL_STORE_ORDER_RESULT = "/app/OrderResultActivity";
    public static final String ACTIVITY_URL_STORE_ORDER_LIST = "/app/OrderListActivity";
    public static final String ACTIVITY_URL_ADD_ADDRESS = "/app/AddAddressActivity";
    public static final String ACTIVITY_URL_STORE_ORDER_SQTK = "/app/SqtkActivity";
    public static final String ACTIVITY_URL_SEND_EVALUATE = "/app/SendEvaluateActivity";
    public static final String ACTIVITY_URL_REPLACE_PHONE = "/app/ReplacePhoneActivity";
    public static final String ACTIVITY_URL_CHANGE_PWD = "/app/ChangePwdActivity";
    public static final String ACTIVITY_URL_STORE_PRODUCT_CLASSIFICATION_LIST = "/app/ProductClassificationActivity";
    public static final String ACTIVITY_URL_STORE_PRODUCT_DETAILS = "/app/ProductDetailsActivity";
    public static final String ACTIVITY_URL_INTEGRAL_STORE = "/app/mine/score_store";
    public static final String ACTIVITY_URL_INTEGRAL_STORE_ORDER_CONFIRM = "/app/IntegralSubmitOrderActivity";

    /**
     * Every value in this class is distinct, so no two constants name the same destination; adding
     * a duplicate would make two names point to one path.
     */
    public static final String ACTIVITY_URL_STORE_CLASSIFY_LIST = "/app/StoreClassifyListActivity";

    /**
     * USER_PROTOCOL and ORDER_COURIER_INFO drop the ACTIVITY_URL prefix, and their paths are
     * snake_case.
     */
    public static final String USER_PROTOCOL = "/app/user_protocol";

    public static final String ORDER_COURIER_INFO = "/app/order_courier_info";


}
