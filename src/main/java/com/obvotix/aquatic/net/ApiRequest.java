/*
 * Starts backend requests through static helpers and hands each caller's observer the outcome. The
 * helpers that reach the service directly share one shape: fetch the service via
 * ApiRetrofit.getInstance().getApiService(), call the matching service method, pass the result
 * through RxHelper.observableIO2Main(context), then subscribe the observer. productClassification
 * and productCollect instead pick one of two helpers here and pass their own arguments through
 * unchanged. The class keeps no fields. Apart from the arguments, the only input is what Hawk
 * holds under HawkContants.USER_ID or HawkContants.USER_INFO, which a few methods read just before
 * building the request. No method returns a value, so callers learn the result only through the
 * observer they pass in.
 */
package com.obvotix.aquatic.net;

import android.content.Context;
import android.text.TextUtils;

import com.example.lib_net.BaseResponse;
import com.example.lib_net.observer.BaseObserver;
import com.example.lib_net.observer.MyObserver;
import com.example.lib_net.rx.RxHelper;
import com.obvotix.aquatic.main.module.address.bean.AddressListModel;
import com.obvotix.aquatic.main.module.address.bean.req.AddAddressRequest;
import com.obvotix.aquatic.main.module.homepage.bean.AnswerBean;
import com.obvotix.aquatic.main.module.homepage.bean.HomeAnimalClassifyBean;
import com.obvotix.aquatic.main.module.homepage.bean.HomeBannerBean;
import com.obvotix.aquatic.main.module.homepage.bean.HomeDoctorBean;
import com.obvotix.aquatic.main.module.homepage.bean.InviteInfoBean;
import com.obvotix.aquatic.main.module.homepage.bean.LotteryAwardBean;
import com.obvotix.aquatic.main.module.homepage.bean.ShareRankBean;
import com.obvotix.aquatic.main.module.homepage.bean.SignRuleBean;
import com.obvotix.aquatic.main.module.homepage.bean.SignedBean;
import com.obvotix.aquatic.main.module.information.bean.InformationClassifyBean;
import com.obvotix.aquatic.main.module.information.bean.InformationDetailBean;
import com.obvotix.aquatic.main.module.information.bean.InformationListBean;
import com.obvotix.aquatic.main.module.information.bean.request.CommentReq;
import com.obvotix.aquatic.main.module.integral.bean.IntegralListBean;
import com.obvotix.aquatic.main.module.integral.bean.IntegralTabBean;
import com.obvotix.aquatic.main.module.login.bean.LoginModel;
import com.obvotix.aquatic.main.module.login.bean.UpdatePasswordReq;
import com.obvotix.aquatic.main.module.login.bean.UpdatePhoneReq;
import com.obvotix.aquatic.main.module.login.bean.UserInfoModel;
import com.obvotix.aquatic.main.module.login.bean.request.CodeLoginRequest;
import com.obvotix.aquatic.main.module.login.bean.request.WxLoginRequest;
import com.obvotix.aquatic.main.module.member.bean.MemberVipInfoBean;
import com.obvotix.aquatic.main.module.member.bean.MemberVipPrivilegeBean;
import com.obvotix.aquatic.main.module.message.bean.ChatModel;
import com.obvotix.aquatic.main.module.message.bean.MessageBean;
import com.obvotix.aquatic.main.module.message.bean.QueryIdBean;
import com.obvotix.aquatic.main.module.message.bean.SendMsgReq;
import com.obvotix.aquatic.main.module.mine.bean.AgencyDetailBean;
import com.obvotix.aquatic.main.module.mine.bean.AgencyInfoBean;
import com.obvotix.aquatic.main.module.mine.bean.CollectInformationBean;
import com.obvotix.aquatic.main.module.mine.bean.CollectStoreBean;
import com.obvotix.aquatic.main.module.mine.bean.MineLimitCostBean;
import com.obvotix.aquatic.main.module.mine.bean.MineScoreRecordBean;
import com.obvotix.aquatic.main.module.mine.bean.OssInfoBean;
import com.obvotix.aquatic.main.module.mine.bean.ProfessorDetailBean;
import com.obvotix.aquatic.main.module.mine.bean.ProfessorInfoBean;
import com.obvotix.aquatic.main.module.mine.bean.ProvinceBean;
import com.obvotix.aquatic.main.module.mine.bean.request.AgencyApplyRequest;
import com.obvotix.aquatic.main.module.mine.bean.request.FeedBackReq;
import com.obvotix.aquatic.main.module.mine.bean.request.ModifyInfoReq;
import com.obvotix.aquatic.main.module.mine.bean.request.ProfessorApplyRequest;
import com.obvotix.aquatic.main.module.pay.bean.ApplySellServiceRequest;
import com.obvotix.aquatic.main.module.pay.bean.CartBean;
import com.obvotix.aquatic.main.module.pay.bean.CommentProductRequest;
import com.obvotix.aquatic.main.module.pay.bean.CouponBean;
import com.obvotix.aquatic.main.module.pay.bean.CouponUnPickBean;
import com.obvotix.aquatic.main.module.pay.bean.CourierInfoBean;
import com.obvotix.aquatic.main.module.pay.bean.OrderDetailBean;
import com.obvotix.aquatic.main.module.pay.bean.OrderListBean;
import com.obvotix.aquatic.main.module.pay.widget.CouponPickReq;
import com.obvotix.aquatic.main.module.search.bean.SearchHotBean;
import com.obvotix.aquatic.main.module.search.bean.SearchTabBean;
import com.obvotix.aquatic.main.module.store.bean.CommitOrderSuccessBean;
import com.obvotix.aquatic.main.module.store.bean.GetCommentListModel;
import com.obvotix.aquatic.main.module.store.bean.GetCommentListReq;
import com.obvotix.aquatic.main.module.store.bean.HotProductBean;
import com.obvotix.aquatic.main.module.store.bean.InitOrderBean;
import com.obvotix.aquatic.main.module.store.bean.PostageBean;
import com.obvotix.aquatic.main.module.store.bean.ProductListReq;
import com.obvotix.aquatic.main.module.store.bean.request.CommitOrderRequest;
import com.obvotix.aquatic.main.module.store.bean.request.ComputePostageRequest;
import com.obvotix.aquatic.main.module.utils.HawkContants;
import com.orhanobut.hawk.Hawk;

import java.util.List;

/**
 * 接口请求管理
 */

public class ApiRequest {
    // 获取验证码
    public static void getAuthCode(Context context, String phone, String type, BaseObserver observer) {
        // phone and type are forwarded in the order received. observer is a raw BaseObserver, so
        // the response type it expects is not checked at compile time. Nothing is returned, and
        // the caller learns the outcome only through observer.
        ApiRetrofit.getInstance().getApiService().getAuthCode(phone, type)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }

    // 注册
    public static void register(Context context, String phone, String code, String password, BaseObserver observer) {
        // The arguments are reordered: the service gets code, password, phone, while this method
        // takes phone, code, password. For example, register(ctx, p, "1234", "pw", obs) sends
        // ("1234", "pw", p). All three are Strings, so a swap would still compile; keep this order
        // when editing.
        ApiRetrofit.getInstance().getApiService().register(code, password, phone)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }

    // 登录
    public static void login(Context context, String phone, String password, BaseObserver observer) {
        // The service receives password before phone, the reverse of this method's parameters.
        // Both are Strings, so the compiler cannot catch a swap.
        ApiRetrofit.getInstance().getApiService().login(password, phone)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }

    // 修改手机
    public static void updatePhone(Context context, UpdatePhoneReq req, BaseObserver observer) {
        // The request object goes to the service whole; none of its fields are read or checked
        // here.
        ApiRetrofit.getInstance().getApiService().updatePhone(req)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }

    // 修改密码
    public static void updatePassword(Context context, UpdatePasswordReq req, BaseObserver observer) {
        // Same pass-through as updatePhone: the request object is forwarded without inspection.
        ApiRetrofit.getInstance().getApiService().updatePassword(req)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }

    // 验证码登录
    public static void codeLogin(Context context, BaseObserver<BaseResponse<LoginModel.DataBean>> observer, CodeLoginRequest request) {
        // Here the observer comes before the request, unlike updatePhone and updatePassword. Its
        // type fixes the payload to LoginModel.DataBean.
        ApiRetrofit.getInstance().getApiService().codeLogin(request)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }

    // 微信登录
    public static void wxLogin(Context context, BaseObserver<BaseResponse<LoginModel.DataBean>> observer, WxLoginRequest request) {
        // This uses the same observer type as codeLogin, so one observer class can serve both
        // login paths.
        ApiRetrofit.getInstance().getApiService().wxLogin(request)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }

    // 查询用户信息
    public static void loadByUsername(Context context, String username, BaseObserver observer) {
        // username is forwarded unchanged; a null or empty value is not rejected here.
        ApiRetrofit.getInstance().getApiService().loadByUsername(username)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }

    // 用户信息
    public static void ssoinfo(Context context, BaseObserver observer) {
        // No argument is sent, so nothing in this method chooses which user's information comes
        // back.
        ApiRetrofit.getInstance().getApiService().ssoinfo()
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }

    // 商品分类
    public static void productCategory(Context context, BaseObserver observer) {
        // No arguments are sent, and the raw observer leaves the category payload type unchecked.
        ApiRetrofit.getInstance().getApiService().productCategory()
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }

    // 积分明细
    public static void integralList(Context context, int type, int pageNum, int pageSize, MyObserver<BasePageResponse<IntegralListBean>> observer) {
        // type moves from first parameter to last service argument. For example, integralList(ctx,
        // 2, 1, 20, obs) sends (1, 20, 2). All three are ints, so keep the order when editing.
        ApiRetrofit.getInstance().getApiService().integralList(pageNum, pageSize, type)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }

    // 积分兑换
    public static void integralExchange(Context context, MyObserver<BaseResponse<String>> observer, String skuId, int quantity) {
        // quantity is not range-checked, so 0 or a negative count reaches the service as given.
        ApiRetrofit.getInstance().getApiService().integralExchange(skuId, quantity)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }

    // 积分列表
    public static void getIntegralTabList(Context context, BaseObserver<BaseResponse<List<IntegralTabBean>>> observer) {
        // The service gets a fixed 35 as its only argument; callers have no way to change it.
        ApiRetrofit.getInstance().getApiService().getIntegralTabList(35)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }

    // 首页热销商品
    public static void productHot(Context context, String id, BaseObserver<BasePageResponse<HotProductBean>> observer, int pageNum) {
        // After id and pageNum, a fixed 10 is sent. This method has no parameter for that slot, so
        // changing it means editing this line.
        ApiRetrofit.getInstance().getApiService().productHot(id, pageNum, 10)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }

    // 首页轮播展示
    public static void slideshow(Context context, BaseObserver observer) {
        // This call is separate from getHomePageBanner further down; the two use different service
        // methods and observer types.
        ApiRetrofit.getInstance().getApiService().slideshow()
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }

    // IM信息
    public static void userSig(Context context, BaseObserver<BaseResponse> observer) {
        // The observer's BaseResponse has no type argument, so the payload type is left unchecked.
        ApiRetrofit.getInstance().getApiService().userSig()
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }

    // 获取首页推荐列表
    public static void quarter(Context context, ProductListReq req, BaseObserver observer) {
        // This is called directly and also as the fallback of productClassification when req has
        // no category id. req is forwarded whole in both cases.
        ApiRetrofit.getInstance().getApiService().quarter(req)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }

    // 按照分类查询商品列表
    public static void productList(Context context, ProductListReq req, BaseObserver observer) {
        // productClassification reaches this only when req carries a non-empty category id. A
        // direct call forwards any req as it is.
        ApiRetrofit.getInstance().getApiService().productList(req)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }

    // 商品分类列表
    public static void productClassification(Context context, ProductListReq req, BaseObserver observer) {
        // TextUtils.isEmpty is true for both null and "". So cateId null or "" goes to quarter,
        // and "7" goes to productList. A blank " " is not empty and also goes to productList. A
        // null req throws NullPointerException on getCateId before any request.
        if (TextUtils.isEmpty(req.getCateId())) { // 无分类时查询推荐列表
            // The same context and observer go to either branch, so the caller gets a single
            // outcome whichever branch runs.
            quarter(context, req, observer);
        } else { // 有分类时按分类查询
            productList(context, req, observer);
        }
    }

    // 获取商品详情
    public static void productDetail(Context context, String productId, BaseObserver observer) {
        // productId is forwarded with no null or empty check.
        ApiRetrofit.getInstance().getApiService().productDetail(productId)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }

    // 获取评论列表
    public static void getCommentList(Context context, String productId, GetCommentListReq req, BaseObserver<BasePageResponse<GetCommentListModel>> observer) {
        // productId travels as its own argument next to req, and both reach the service unchanged.
        ApiRetrofit.getInstance().getApiService().getCommentList(productId, req)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }

    // 添加商品
    public static void cartAddItem(Context context, String num, String skuId, BaseObserver observer) {
        // This is distinct from addProductToCar: it sends the count change as a string ("1" or "-1")
        // and a SKU id.
        ApiRetrofit.getInstance().getApiService().cartAddItem(num, skuId)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }

    // 获取购物车内商品
    public static void cartItems(Context context, BaseObserver observer) {
        // getCartItems further down calls a different service method and takes a typed
        // List<CartBean> observer. This one takes a raw BaseObserver.
        ApiRetrofit.getInstance().getApiService().cartItems()
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }

    // 获取购物车内商品数
    public static void cartCount(Context context, BaseObserver observer) {
        // getCartCount further down calls a separate service method and takes a typed String
        // observer. This one takes a raw observer.
        ApiRetrofit.getInstance().getApiService().cartCount()
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }

    // 删除购物车商品
    public static void cartDeleteItem(Context context, String cartItemId, BaseObserver observer) {
        // This deletes by cart item id, while checkCartItem and addProductToCar take a SKU id.
        // Don't mix the two.
        ApiRetrofit.getInstance().getApiService().cartDeleteItem(cartItemId)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }

    // 获取城市列表
    public static void getCityList(Context context, MyObserver<BaseResponse<List<ProvinceBean>>> observer) {
        // No arguments are sent; the result type is a list of ProvinceBean.
        ApiRetrofit.getInstance().getApiService().getCityList()
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }

    // 获取资讯分类
    public static void getInformationClassify(Context context, MyObserver<BaseResponse<List<InformationClassifyBean>>> observer) {
        // No arguments; the observer expects a plain list of InformationClassifyBean.
        ApiRetrofit.getInstance().getApiService().getInformationClassify()
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }

    // 获取分类下资讯
    public static void getInformationList(String classifyId, Context context, MyObserver<BaseResponse<List<InformationListBean>>> observer) {
        // classifyId comes before context here, unlike most helpers. The result is a plain list,
        // not a BasePageResponse like getHomePageInformation.
        ApiRetrofit.getInstance().getApiService().getInformationList(classifyId)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }

    // 获取资讯详情
    public static void getInformationDetail(String informationId, Context context, MyObserver<BaseResponse<InformationDetailBean>> observer) {
        // Same parameter order as getInformationList: the id first, context second, observer last.
        ApiRetrofit.getInstance().getApiService().getInformationDetail(informationId)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }

    // 获取收藏资讯列表
    public static void getInformationCollect(Context context, MyObserver<BasePageResponse<CollectInformationBean>> observer,
                                             String userId, String type, int pageNum, int pageSize) {
        // The four values reach the service in the order userId, type, pageNum, pageSize. The
        // service method is getCollectInformationList, not this wrapper's name.
        ApiRetrofit.getInstance().getApiService().getCollectInformationList(userId, type, pageNum, pageSize)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }

    // 查询资讯收藏状态
    public static void getCollectStatus(Context context, MyObserver<BaseResponse<String>> observer, String userId, String informationId) {
        // The collect status comes back as a String payload in BaseResponse.
        ApiRetrofit.getInstance().getApiService().getCollectStatus(userId, informationId)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }

    // 修改收藏状态
    public static void editCollect(String informationId, String informationName, String userId, int isCancel, Context context, MyObserver<BaseResponse> observer) {
        // Unlike most methods here, the context and observer come last. isCancel is forwarded
        // with no range check.
        ApiRetrofit.getInstance().getApiService().editCollect(informationId, informationName, userId, isCancel)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }

    // 评论资讯
    public static void comment(Context context, MyObserver<BaseResponse> observer, CommentReq request) {
        // The CommentReq is forwarded whole; its content is not validated here.
        ApiRetrofit.getInstance().getApiService().comment(request)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }

    // 获取疾病分类
    public static void getDiseaseClassify(Context context, MyObserver<BaseResponse<List<HomeAnimalClassifyBean>>> observer) {
        // The result is a list of HomeAnimalClassifyBean; getDiseaseDetail returns that class's
        // nested DiseaseListBean.
        ApiRetrofit.getInstance().getApiService().getDiseaseClassify()
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }

    // 获取分类疾病
    public static void getDiseaseDetail(Context context, MyObserver<BaseResponse<List<HomeAnimalClassifyBean.DiseaseListBean>>> observer, String classifyId) {
        // classifyId is the last parameter here but the only service argument.
        ApiRetrofit.getInstance().getApiService().getDiseaseDetail(classifyId)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }

    // 首页广告
    public static void getHomePageBanner(Context context, MyObserver<BaseResponse<List<HomeBannerBean>>> observer) {
        // No arguments; the result is a list of HomeBannerBean, separate from slideshow.
        ApiRetrofit.getInstance().getApiService().getHomePageBanner()
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }

    // 下一页/上一页
    public static void getNextInformation(Context context, MyObserver<BaseResponse<InformationDetailBean>> observer, String informationId, String classifyId, String type) {
        // informationId, classifyId and type are forwarded in the same order. type is passed
        // without any check on its value.
        ApiRetrofit.getInstance().getApiService().getNextInformation(informationId, classifyId, type)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }

    // 首页资讯
    public static void getHomePageInformation(Context context, MyObserver<BasePageResponse<InformationListBean>> observer, int pageNum, int pageSize) {
        // This is a paged call returning BasePageResponse; pageNum and pageSize are not
        // range-checked.
        ApiRetrofit.getInstance().getApiService().getHomePageInformation(pageNum, pageSize)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }

    // 在线问诊
    public static void getHomeDoctorList(Context context, MyObserver<BasePageResponse<HomeDoctorBean>> observer, int pageNum, int pageSize) {
        // A paged call with the same pageNum, pageSize order as getHomePageInformation.
        ApiRetrofit.getInstance().getApiService().getHomeDoctorList(pageNum, pageSize)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }

    // 获取回答列表
    public static void getAnswerList(Context context, MyObserver<BasePageResponse<AnswerBean>> observer, String type, int pageNum, int pageSize) {
        // type is sent first, ahead of the paging values.
        ApiRetrofit.getInstance().getApiService().getAnswerList(type, pageNum, pageSize)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }

    // 获取会员价格
    public static void getAllVipMessage(Context context, MyObserver<BaseResponse<List<MemberVipInfoBean>>> observer) {
        // No arguments; the observer expects a list of MemberVipInfoBean.
        ApiRetrofit.getInstance().getApiService().getAllVipMessage()
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }

    // vip权限
    public static void getVipPrivilege(Context context, MyObserver<BaseResponse<MemberVipPrivilegeBean>> observer) {
        // No arguments; a single MemberVipPrivilegeBean is expected.
        ApiRetrofit.getInstance().getApiService().getVipPrivilege()
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }

    // 添加商品收藏
    public static void addProductCollect(Context context, MyObserver<BaseResponse<String>> observer, String productId) {
        // This is called directly or from productCollect when status is 1.
        ApiRetrofit.getInstance().getApiService().addProductCollect(productId)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }

    // 取消商品收藏
    public static void cancelProductCollect(Context context, MyObserver<BaseResponse<String>> observer, String productId) {
        // productCollect routes here for any status other than 1.
        ApiRetrofit.getInstance().getApiService().cancelProductCollect(productId)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }

    // 商品收藏
    public static void productCollect(Context context, MyObserver<BaseResponse<String>> observer, String productId, int status) {
        // Only an exact 1 adds the item. Every other value cancels, including 0, 2 and -1. For
        // example, productCollect(ctx, obs, "p1", 1) calls addProductCollect, and status 0 calls
        // cancelProductCollect. Both get the same observer.
        if (status == 1) {
            addProductCollect(context, observer, productId);
        } else {
            cancelProductCollect(context, observer, productId);
        }
    }

    // 获取商品收藏列表
    public static void getProductCollectList(Context context, MyObserver<BasePageResponse<CollectStoreBean>> observer, int pageNum, int pageSize) {
        // A paged call; no user id is sent, unlike the coupon lists that read one from Hawk.
        ApiRetrofit.getInstance().getApiService().getProductCollectList(pageNum, pageSize)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }

    // 签到日历
    public static void getSignTotalDays(Context context, MyObserver<BasePageResponse<SignedBean>> observer, String userId) {
        // userId is passed in by the caller, not read from Hawk, and the result is typed as
        // BasePageResponse.
        ApiRetrofit.getInstance().getApiService().getSignTotalDays(userId)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }

    // 获取签到id集合
    public static void getSignedList(Context context, MyObserver<BaseResponse<List<Integer>>> observer, String userId) {
        // The result is a list of Integer ids for the given userId.
        ApiRetrofit.getInstance().getApiService().getSignedList(userId)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }

    // 签到
    public static void sign(Context context, MyObserver<BaseResponse<String>> observer) {
        // sign sends no user id, unlike getSignedList and getSignTotalDays, which take one
        // explicitly.
        ApiRetrofit.getInstance().getApiService().sign()
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }

    //签到规则
    public static void getUnSignList(Context context, MyObserver<BaseResponse<SignRuleBean>> observer) {
        // No arguments; the single SignRuleBean payload is what this method's comment calls the
        // sign rules.
        ApiRetrofit.getInstance().getApiService().getUnSignList()
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }

    // 获取积分记录
    public static void getMemberScoreRecord(Context context, MyObserver<BaseResponse<MineScoreRecordBean>> observer, int pageNum, int pageSize) {
        // This takes paging values but expects a plain BaseResponse, not a BasePageResponse.
        ApiRetrofit.getInstance().getApiService().getMemberScoreRecord(pageNum, pageSize)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }

    // 已领取联盟优惠券
    public static void getCouponList(Context context, MyObserver<BasePageResponse<CouponBean>> observer, int pageNum, int pageSize, int type) {
        // This reads the user id that Hawk stores under "user_id". If nothing is stored, userId is
        // null and is passed on to the service unchanged. A stored value of another type makes the
        // assignment throw ClassCastException here, before the request is built.
        String userId = Hawk.get(HawkContants.USER_ID);
        // The service order is pageNum, pageSize, userId, type. getCouponUnPickList below puts
        // userId first instead, so check positions when editing either call.
        ApiRetrofit.getInstance().getApiService().getCouponList(pageNum, pageSize, userId, type)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }

    // 待领取联盟优惠券
    public static void getCouponUnPickList(Context context, MyObserver<BasePageResponse<CouponUnPickBean>> observer, int pageNum, int pageSize) {
        // This uses the same "user_id" lookup as getCouponList, with the same null and type
        // behaviour.
        String userId = Hawk.get(HawkContants.USER_ID);
        // userId comes first here, before pageNum and pageSize, unlike in getCouponList.
        ApiRetrofit.getInstance().getApiService().getCouponUnPickList(userId, pageNum, pageSize)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }

    // 联盟优惠券领取
    public static void pickCoupon(Context context, MyObserver<BaseResponse<String>> observer, CouponPickReq req) {
        // The CouponPickReq is forwarded without inspection.
        ApiRetrofit.getInstance().getApiService().pickCoupon(req)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }

    // 修改用户信息
    public static void updateInfo(Context context, MyObserver<BaseResponse<String>> observer, ModifyInfoReq req) {
        // The ModifyInfoReq is forwarded whole, and the observer expects a String payload.
        ApiRetrofit.getInstance().getApiService().updateInfo(req)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }

    // 获取oss信息
    public static void getOssInfo(Context context, MyObserver<BaseResponse<OssInfoBean>> observer) {
        // No arguments; a single OssInfoBean is expected.
        ApiRetrofit.getInstance().getApiService().getOssInfo()
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }

    // 获取邀请排行
    public static void getInviteList(Context context, MyObserver<BaseResponse<ShareRankBean>> observer, int pageNum, int pageSize) {
        // The paging values are sent, but the result is a single ShareRankBean in BaseResponse,
        // not a paged response.
        ApiRetrofit.getInstance().getApiService().getInviteList(pageNum, pageSize)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }

    // 获取邀请信息
    public static void getInviteInfo(Context context, MyObserver<BaseResponse<InviteInfoBean>> observer) {
        // No arguments; a single InviteInfoBean is expected.
        ApiRetrofit.getInstance().getApiService().getInviteInfo()
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }

    // 提交意见反馈
    public static void commitFeedBack(Context context, MyObserver<BaseResponse<String>> observer, FeedBackReq req) {
        // The FeedBackReq is forwarded whole.
        ApiRetrofit.getInstance().getApiService().commitFeedBack(req)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }

    // 地址列表
    public static void getAddressList(Context context, MyObserver<BaseResponse<List<AddressListModel>>> observer) {
        // No arguments; the result is a list of AddressListModel.
        ApiRetrofit.getInstance().getApiService().getAddressList()
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }

    // 添加地址
    public static void addAddress(Context context, MyObserver<BaseResponse<String>> observer, AddAddressRequest request) {
        // addAddress and updateAddress both take AddAddressRequest but call different service
        // methods.
        ApiRetrofit.getInstance().getApiService().addAddress(request)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }

    // 删除地址
    public static void delAddress(Context context, MyObserver<BaseResponse<String>> observer, String addressId) {
        // Only the address id is sent; null or empty is not checked here.
        ApiRetrofit.getInstance().getApiService().delAddress(addressId)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }

    // 修改地址
    public static void updateAddress(Context context, MyObserver<BaseResponse<String>> observer, AddAddressRequest request) {
        // Same request type as addAddress, routed to the update service method.
        ApiRetrofit.getInstance().getApiService().updateAddress(request)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }

    // 设为默认地址
    public static void setDefaultAddress(Context context, MyObserver<BaseResponse<String>> observer, String addressId) {
        // Only the address id is sent, as with delAddress.
        ApiRetrofit.getInstance().getApiService().setDefaultAddress(addressId)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }

    // 代理商申请
    public static void applyAgencySuccess(Context context, MyObserver<BaseResponse<String>> observer, AgencyApplyRequest request) {
        // The AgencyApplyRequest is forwarded whole.
        ApiRetrofit.getInstance().getApiService().applyAgencySuccess(request)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }

    // 教授申请
    public static void applyProfessor(Context context, MyObserver<BaseResponse<String>> observer, ProfessorApplyRequest request) {
        // The ProfessorApplyRequest is forwarded whole.
        ApiRetrofit.getInstance().getApiService().applyProfessor(request)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }

    // 代理商状态
    public static void queryAgencyStatus(Context context, MyObserver<BaseResponse<AgencyInfoBean>> observer) {
        // Unlike the USER_ID lookups, the Hawk value is dereferenced on the next line. If
        // USER_INFO has nothing stored, Hawk.get returns null, getId() throws
        // NullPointerException, and no request is made.
        UserInfoModel.DataBean userInfo = Hawk.get(HawkContants.USER_INFO);
        ApiRetrofit.getInstance().getApiService().queryAgencyStatus(userInfo.getId())
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }

    // 查询教授申请状态
    public static void queryProfessorStatus(Context context, MyObserver<BaseResponse<ProfessorInfoBean>> observer) {
        // This uses the same USER_INFO lookup as queryAgencyStatus, so the same
        // NullPointerException occurs when nothing is stored.
        UserInfoModel.DataBean userInfo = Hawk.get(HawkContants.USER_INFO);
        ApiRetrofit.getInstance().getApiService().queryProfessorStatus(userInfo.getId())
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }

    // 查询教授详情
    public static void queryProfessorDetail(Context context, MyObserver<BaseResponse<ProfessorDetailBean>> observer, String month) {
        // month is forwarded as a String; its format is not checked here.
        ApiRetrofit.getInstance().getApiService().queryProfessorDetail(month)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }

    // 查询代理商详情
    public static void queryAgencyDetail(Context context, MyObserver<BaseResponse<AgencyDetailBean>> observer, String month) {
        // Like queryProfessorDetail, month is passed unchecked.
        ApiRetrofit.getInstance().getApiService().queryAgencyDetail(month)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }

    // 查询服务用户数
    public static void queryServiceUserNum(Context context, MyObserver<BaseResponse<String>> observer) {
        // No arguments; the count comes back as a String payload.
        ApiRetrofit.getInstance().getApiService().queryServiceUserNum()
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }

    // 获取订单列表
    public static void getOrderList(Context context, MyObserver<BasePageResponse<OrderListBean>> observer, String action, int pageNum, int pageSize) {
        // action is sent first, then pageNum and pageSize.
        ApiRetrofit.getInstance().getApiService().getOrderList(action, pageNum, pageSize)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }

    // 立即购买
    public static void getTradeParams(Context context, MyObserver<BaseResponse<InitOrderBean>> observer, int quantity, String productSkuId) {
        // The order here is quantity then productSkuId, while addProductToCar sends skuId then
        // quantity.
        ApiRetrofit.getInstance().getApiService().getTradeParams(quantity, productSkuId)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }

    // 商品购买
    public static void commitOrder(Context context, MyObserver<BaseResponse<CommitOrderSuccessBean>> observer, CommitOrderRequest request) {
        // commitOrder and submitOrderCart share the request and result types but call different
        // service methods.
        ApiRetrofit.getInstance().getApiService().commitOrder(request)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }

    // 购物车購買
    public static void submitOrderCart(Context context, MyObserver<BaseResponse<CommitOrderSuccessBean>> observer, CommitOrderRequest request) {
        // The same CommitOrderRequest shape goes to the cart service method.
        ApiRetrofit.getInstance().getApiService().submitOrderCart(request)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }

    // 计算邮费
    public static void computePostage(Context context, MyObserver<BaseResponse<List<PostageBean>>> observer, String
            deliveryTemplateId, List<ComputePostageRequest> request) {
        // The list is forwarded as given; an empty list is not rejected here.
        ApiRetrofit.getInstance().getApiService().computePostage(deliveryTemplateId, request)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }

    // 购物车数量
    public static void getCartCount(Context context, MyObserver<BaseResponse<String>> observer) {
        // This differs from cartCount above in its service method and its typed String observer.
        ApiRetrofit.getInstance().getApiService().getCartCount()
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }

    // 微信支付
    public static void wxPay(Context context, MyObserver<BaseResponse<String>> observer, String orderId) {
        // A fixed 1 follows orderId; wxPayMember sends the same fixed value.
        ApiRetrofit.getInstance().getApiService().wxPay(orderId, 1)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }

    // 服务包支付
    public static void wxPayMember(Context context, MyObserver<BaseResponse<String>> observer, String memberLevelId) {
        // memberLevelId is followed by the same fixed 1 as in wxPay.
        ApiRetrofit.getInstance().getApiService().wxPayMember(memberLevelId, 1)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }


    // 订单详情
    public static void getOrderDetail(Context context, MyObserver<BaseResponse<OrderDetailBean>> observer, String orderId) {
        // Only orderId is sent; the result is a single OrderDetailBean.
        ApiRetrofit.getInstance().getApiService().getOrderDetail(orderId)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }

    // 取消订单
    public static void cancelOrder(Context context, MyObserver<BaseResponse<String>> observer, String orderId) {
        // orderId is forwarded with no check.
        ApiRetrofit.getInstance().getApiService().cancelOrder(orderId)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }

    // 删除订单
    public static void delOrder(Context context, MyObserver<BaseResponse<String>> observer, String orderId) {
        // orderId is forwarded with no check.
        ApiRetrofit.getInstance().getApiService().delOrder(orderId)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }

    // 申请售后
    public static void applySellService(Context context, MyObserver<BaseResponse<String>> observer, ApplySellServiceRequest request) {
        // The ApplySellServiceRequest is forwarded whole.
        ApiRetrofit.getInstance().getApiService().applySellService(request)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }

    // 商品评论
    public static void commentProduct(Context context, MyObserver<BaseResponse<String>> observer, CommentProductRequest request) {
        // The CommentProductRequest is forwarded whole.
        ApiRetrofit.getInstance().getApiService().commentProduct(request)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }

    // 确认收货
    public static void orderOver(Context context, MyObserver<BaseResponse<String>> observer, String orderId, String memberId) {
        // memberId comes from the caller; nothing here reads it from Hawk.
        ApiRetrofit.getInstance().getApiService().orderOver(orderId, memberId)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }

    // 撤销售后
    public static void revertApply(Context context, MyObserver<BaseResponse<String>> observer, String orderId) {
        // Only orderId is sent.
        ApiRetrofit.getInstance().getApiService().revertApply(orderId)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }

    // 服务包积分支付
    public static void scorePayMember(Context context, MyObserver<BaseResponse<String>> observer, String vipId) {
        // Unlike wxPayMember, only the VIP id is sent, with no fixed second argument.
        ApiRetrofit.getInstance().getApiService().scorePayMember(vipId)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }

    // 获取物流信息
    public static void queryCourierInfo(Context context, MyObserver<BaseResponse<CourierInfoBean>> observer, String orderSn) {
        // This takes orderSn rather than the orderId used by the other order calls.
        ApiRetrofit.getInstance().getApiService().queryCourierInfo(orderSn)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }

    // 添加购物车
    public static void addProductToCar(Context context, MyObserver<BaseResponse<String>> observer, String skuId, int quantity) {
        // quantity is an int here, while cartAddItem sends a String count. The two call different
        // service methods.
        ApiRetrofit.getInstance().getApiService().addProductToCar(skuId, quantity)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }

    // 获取购物集合
    public static void getCartItems(Context context, MyObserver<BaseResponse<List<CartBean>>> observer) {
        // No arguments; the result is a typed list of CartBean.
        ApiRetrofit.getInstance().getApiService().getCartItems()
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }

    // 购物车结算
    public static void getTradeByCartParams(Context context, MyObserver<BaseResponse<InitOrderBean>> observer) {
        // No cart contents are sent; only the service call is made.
        ApiRetrofit.getInstance().getApiService().getTradeByCartParams()
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }

    // 选中购物车商品
    public static void checkCartItem(Context context, MyObserver<BaseResponse<String>> observer, String selected, String skuId) {
        // selected is a String, not a boolean, and is sent before skuId.
        ApiRetrofit.getInstance().getApiService().checkCartItem(selected, skuId)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }

    // 获取热搜词
    public static void getHotSearchList(Context context, MyObserver<BaseResponse<List<SearchHotBean>>> observer) {
        // A fixed 3 is the only argument; callers cannot change it.
        ApiRetrofit.getInstance().getApiService().getHotSearchList(3)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }

    // 搜索主页
    public static void searchProduct(Context context, MyObserver<BaseResponse<SearchTabBean>> observer, String keyword) {
        // The fixed values 1 and 100 come before keyword. keyword is not checked for null or
        // empty.
        ApiRetrofit.getInstance().getApiService().searchProduct(1, 100, keyword)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }

    // 推荐搜索
    public static void searchRecommend(Context context, MyObserver<BaseResponse<List<SearchHotBean>>> observer) {
        // A fixed 10 is the only argument.
        ApiRetrofit.getInstance().getApiService().searchRecommend(10)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }

    // 获取抽奖动态
    public static void getAwardList(Context context, MyObserver<BasePageResponse<LotteryAwardBean>> observer, int pageNum) {
        // This reads USER_ID the same way getCouponList does; the value is forwarded without being
        // dereferenced.
        String userId = Hawk.get(HawkContants.USER_ID);
        // After pageNum, a fixed 20 is sent; there is no page-size parameter.
        ApiRetrofit.getInstance().getApiService().getAwardList(userId, pageNum, 20)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }

    // 获取推荐教授
    public static void getRecommendProfessor(Context context, MyObserver<BaseResponse<String>> observer, String animalId) {
        // animalId is forwarded unchanged.
        ApiRetrofit.getInstance().getApiService().getRecommendProfessor(animalId)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }

    // 获取未读信息数
    public static void getUnReadMsgNumber(Context context, MyObserver<BaseResponse<String>> observer) {
        // No arguments; the count comes back as a String.
        ApiRetrofit.getInstance().getApiService().getUnReadMsgNumber()
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }

    // 获取最新会话列表
    public static void getConversationList(Context context, MyObserver<BaseResponse<MessageBean>> observer) {
        // Only the fixed values 1 and 100 are sent; callers cannot page this list.
        ApiRetrofit.getInstance().getApiService().getConversationList(1, 100)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }

    // 获取聊天详情
    public static void getChatList(Context context, MyObserver<BaseResponse<ChatModel>> observer, String userId, String type) {
        // userId and type sit around the fixed values 1 and 1000. All four are positional, so keep
        // this order when editing.
        ApiRetrofit.getInstance().getApiService().getChatList(userId, 1, 1000, type)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }

    // 发送信息
    public static void sendMsg(Context context, MyObserver<BaseResponse<String>> observer, SendMsgReq req) {
        // The SendMsgReq is forwarded whole.
        ApiRetrofit.getInstance().getApiService().sendMsg(req)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }

    // 充值记录
    public static void getRechargeList(Context context, MyObserver<BasePageResponse<MineLimitCostBean>> observer, int pageNum, int pageSize) {
        // This reads USER_INFO like queryAgencyStatus, so a missing value throws
        // NullPointerException here before the call.
        UserInfoModel.DataBean userInfo = Hawk.get(HawkContants.USER_INFO);
        ApiRetrofit.getInstance().getApiService().getRechargeList(userInfo.getId(), pageNum, pageSize)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }

    // 消费记录
    public static void getCostList(Context context, MyObserver<BasePageResponse<MineLimitCostBean>> observer, int pageNum, int pageSize) {
        // No user id is sent, unlike getRechargeList, even though both return MineLimitCostBean
        // pages.
        ApiRetrofit.getInstance().getApiService().getCostList(pageNum, pageSize)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }

    // 查询教授打分
    public static void queryIsScore(Context context, MyObserver<BaseResponse<QueryIdBean>> observer, String professorId) {
        // professorId goes in, and a QueryIdBean comes back.
        ApiRetrofit.getInstance().getApiService().queryIsScore(professorId)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }

    // 教授打分
    public static void scoreProfessor(Context context, MyObserver<BaseResponse<String>> observer, String scoreId, int score) {
        // This takes a scoreId rather than a professor id, and score is sent without a range
        // check.
        ApiRetrofit.getInstance().getApiService().scoreProfessor(scoreId, score)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }

}
