/*
 * Declares the app's HTTP API as a Retrofit interface, with one abstract method per request and no
 * state of its own. Retrofit builds the implementation at runtime: each method's @GET or @POST
 * annotation gives the path, and each parameter annotation fills a path segment, a query
 * parameter, a form field or a request body. Every method returns an RxJava Observable of the
 * decoded result. Most results are wrapped in BaseResponse or the paged BasePageResponse, a few
 * login, user and product calls decode straight into their own model types, and loadByUsername
 * returns the raw ResponseBody.
 */
package com.obvotix.aquatic.net;

import com.example.lib_net.BaseResponse;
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
import com.obvotix.aquatic.main.module.login.bean.GetAuthCodeModel;
import com.obvotix.aquatic.main.module.login.bean.LoginModel;
import com.obvotix.aquatic.main.module.login.bean.ResgisterModel;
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
import com.obvotix.aquatic.main.module.store.bean.CartCountModel;
import com.obvotix.aquatic.main.module.store.bean.CartItemsModel;
import com.obvotix.aquatic.main.module.store.bean.CommitOrderSuccessBean;
import com.obvotix.aquatic.main.module.store.bean.GetCommentListModel;
import com.obvotix.aquatic.main.module.store.bean.GetCommentListReq;
import com.obvotix.aquatic.main.module.store.bean.HotProductBean;
import com.obvotix.aquatic.main.module.store.bean.InitOrderBean;
import com.obvotix.aquatic.main.module.store.bean.PostageBean;
import com.obvotix.aquatic.main.module.store.bean.ProductCategoryModel;
import com.obvotix.aquatic.main.module.store.bean.ProductDetailModel;
import com.obvotix.aquatic.main.module.store.bean.ProductListReq;
import com.obvotix.aquatic.main.module.store.bean.RecommendGoodsBean;
import com.obvotix.aquatic.main.module.store.bean.SlideshowModel;
import com.obvotix.aquatic.main.module.store.bean.request.CommitOrderRequest;
import com.obvotix.aquatic.main.module.store.bean.request.ComputePostageRequest;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Instances come from Retrofit.create(ApiService.class). Because every method returns
 * io.reactivex.Observable, the Retrofit instance needs an RxJava 2 call adapter and a converter
 * able to build the bean types. Every path starts with "/", which Retrofit resolves against the
 * host of the base URL. Any path segment the base URL carries is dropped.
 */
public interface ApiService {

    /**
     * The type parameter is the model itself rather than BaseResponse, so the converter fills
     * UserInfoModel from the whole response body. slideshow, productCategory, cartItems,
     * cartCount, getAuthCode, login and register decode the same way.
     */
    @GET("/wtwf/aquaculture-member/sso/info")
    Observable<UserInfoModel> ssoinfo();

    @GET("/wtwf/aquaculture-product/app/product/slideshow")
    Observable<SlideshowModel> slideshow();

    @GET("/wtwf/aquaculture-product/app/product/category")
    Observable<ProductCategoryModel> productCategory();

    /**
     * Same path as getCartItems further down. This variant decodes the body into CartItemsModel,
     * while the other decodes it into BaseResponse<List<CartBean>>, so both types are read from
     * one server payload.
     */
    @GET("/wtwf/aquaculture-product/app/cart/cartItems")
    Observable<CartItemsModel> cartItems();

    /**
     * Same path as getCartCount. Here the whole body becomes CartCountModel; there it is
     * BaseResponse<String>.
     */
    @GET("/wtwf/aquaculture-product/app/cart/count")
    Observable<CartCountModel> cartCount();

    /**
     * The ProductListReq is serialized into the POST body by the registered converter, and the
     * reply is one page of RecommendGoodsBean. quarter takes the same request type and returns the
     * same page type from a different path.
     */
    @POST("/wtwf/aquaculture-product/app/product/list")
    Observable<BasePageResponse<RecommendGoodsBean>> productList(@Body ProductListReq req);

    /**
     * Retrofit substitutes productId for {id} and URL-encodes it. A null path value makes Retrofit
     * throw IllegalArgumentException while building the request, before anything is sent.
     */
    @GET("/wtwf/aquaculture-product/app/product/detail/{id}")
    Observable<ProductDetailModel> productDetail(@Path("id") String productId);

    /**
     * Retrofit leaves out any query parameter whose value is null. A null check therefore sends
     * only skuId, e.g. "...checkItem?skuId=7".
     */
    @GET("/wtwf/aquaculture-product/app/cart/checkItem")
    Observable<BaseResponse<String>> checkCartItem(@Query("checked") String check, @Query("skuId") String skuId);

    /**
     * Same endpoint as cartAddItem. Here num is an int and is always sent; there it is a String
     * and is omitted when null. Retrofit appends query parameters in declaration order, so this
     * method sends skuId before num and cartAddItem sends num before skuId.
     */
    @GET("/wtwf/aquaculture-product/app/cart/addItem")
    Observable<BaseResponse<String>> addProductToCar(@Query("skuId") String skuId, @Query("num") int num);

    /**
     * Code login and wxLogin both deliver LoginModel.DataBean inside a BaseResponse. The
     * form-based login further down returns the whole LoginModel instead.
     */
    @POST("/wtwf/aquaculture-member/sso/codeLogin")
    Observable<BaseResponse<LoginModel.DataBean>> codeLogin(@Body CodeLoginRequest request);

    @POST("/wtwf/aquaculture-member/sso/wxLogin")
    Observable<BaseResponse<LoginModel.DataBean>> wxLogin(@Body WxLoginRequest request);

    /**
     * commitOrder and submitOrderCart both post a CommitOrderRequest and return
     * CommitOrderSuccessBean; they differ only in path. getTradeParams and getTradeByCartParams
     * follow the same split between a single SKU and the cart.
     */
    @POST("/wtwf/aquaculture-product/app/order/submitOrderSku")
    Observable<BaseResponse<CommitOrderSuccessBean>> commitOrder(@Body CommitOrderRequest req);

    /**
     * A null status is omitted, but the two int paging values are always sent. For example,
     * getOrderList(null, 1, 10) requests
     * "/wtwf/aquaculture-product/app/order/list?pageNum=1&pageSize=10".
     */
    @GET("/wtwf/aquaculture-product/app/order/list")
    Observable<BasePageResponse<OrderListBean>> getOrderList(@Query("status") String status, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    @GET("/wtwf/aquaculture-product/app/cart/count")
    Observable<BaseResponse<String>> getCartCount();

    @GET("/wtwf/aquaculture-product/app/cart/cartItems")
    Observable<BaseResponse<List<CartBean>>> getCartItems();

    /**
     * orderSn fills the path while orderNumber goes in the query string. For example,
     * orderOver("A1", "2") requests ".../orderOver/A1?orderNumber=2".
     */
    @GET("/wtwf/aquaculture-product/app/order/orderOver/{orderSn}")
    Observable<BaseResponse<String>> orderOver(@Path("orderSn") String orderSn, @Query("orderNumber") String orderNumber);

    @GET("/wtwf/aquaculture-product/app/order/{orderSn}")
    Observable<BaseResponse<OrderDetailBean>> getOrderDetail(@Path("orderSn") String orderSn);

    @GET("/wtwf/aquaculture-product/app/order/queryCourier/{orderSn}")
    Observable<BaseResponse<CourierInfoBean>> queryCourierInfo(@Path("orderSn") String orderSn);

    @GET("/wtwf/aquaculture-product/app/order/cancel/{orderSn}")
    Observable<BaseResponse<String>> cancelOrder(@Path("orderSn") String orderSn);

    /**
     * wxPayMember and wxPay share the "type" query name but sit under the member and product
     * services respectively. Both return the server's data as a plain String for the caller to
     * interpret.
     */
    @GET("/wtwf/aquaculture-member/app/wxPay/miniAppPay")
    Observable<BaseResponse<String>> wxPayMember(@Query("memberLevelId") String memberLevelId, @Query("type") int payType);

    @GET("/wtwf/aquaculture-product/app/wxPay/miniAppPay")
    Observable<BaseResponse<String>> wxPay(@Query("orderSn") String orderId, @Query("type") int payType);

    @GET("/wtwf/aquaculture-member/app/wxPay/payVipByMemberPoints")
    Observable<BaseResponse<String>> scorePayMember(@Query("vipId") String vipId);

    @GET("/wtwf/aquaculture-product/app/order/del/{orderSn}")
    Observable<BaseResponse<String>> delOrder(@Path("orderSn") String orderSn);

    @POST("/wtwf/aquaculture-product/app/comment/add")
    Observable<BaseResponse<String>> commentProduct(@Body CommentProductRequest request);

    /**
     * This POST combines a path segment with a serialized body. Paging details travel inside
     * GetCommentListReq rather than in the query string.
     */
    @POST("/wtwf/aquaculture-product/app/comment/list/{id}")
    Observable<BasePageResponse<GetCommentListModel>> getCommentList(@Path("id") String productId, @Body GetCommentListReq req);

    /**
     * Paging here uses the pageNum/pageSize query names. searchProduct, getConversationList,
     * getMemberScoreRecord and getInviteList use "page" instead, so callers must match each
     * endpoint's names.
     */
    @GET("/wtwf/aquaculture-product/app/product/hot/{cateId}")
    Observable<BasePageResponse<HotProductBean>> productHot(@Path("cateId") String cateId, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    @GET("/wtwf/aquaculture-product/app/return/cancel/{orderSn}")
    Observable<BaseResponse<String>> revertApply(@Path("orderSn") String orderSn);

    @GET("/wtwf/aquaculture-product/app/order/toTradeBySku")
    Observable<BaseResponse<InitOrderBean>> getTradeParams(@Query("quantity") int quantity, @Query("skuId") String skuId);

    @GET("/wtwf/aquaculture-product/app/order/toTradeByCart")
    Observable<BaseResponse<InitOrderBean>> getTradeByCartParams();

    @POST("/wtwf/aquaculture-product/app/order/submitOrderCart")
    Observable<BaseResponse<CommitOrderSuccessBean>> submitOrderCart(@Body CommitOrderRequest req);

    /**
     * The body is a List, so the converter serializes it as an array of ComputePostageRequest. The
     * city goes in the path, and the reply is a list of PostageBean.
     */
    @POST("/wtwf/aquaculture-product/app/freight/computePostage/{cityId}")
    Observable<BaseResponse<List<PostageBean>>> computePostage(@Path("cityId") String cityId, @Body List<ComputePostageRequest> req);

    /**
     * Pairs with addProductCollect: both use the product id as the final path segment under the
     * member service's collect path, one ending in del and the other in add.
     */
    @GET("/wtwf/aquaculture-member/app/collect/del/{id}")
    Observable<BaseResponse<String>> cancelProductCollect(@Path("id") String productId);

    /**
     * The query names are "page", "pageSize" and "search". A null search string is omitted.
     */
    @GET("/wtwf/aquaculture-product/app/search/product")
    Observable<BaseResponse<SearchTabBean>> searchProduct(@Query("page") int page, @Query("pageSize") int pageSize, @Query("search") String search);

    @POST("/wtwf/aquaculture-product/app/return/apply")
    Observable<BaseResponse<String>> applySellService(@Body ApplySellServiceRequest req);

    @GET("/wtwf/aquaculture-product/app/search/hotList")
    Observable<BaseResponse<List<SearchHotBean>>> getHotSearchList(@Query("maxNumber") int maxNumber);

    /**
     * The raw BaseResponse type gives the converter no payload type, so callers get no typed data
     * field back. cartAddItem, editCollect, comment, userSig, updatePassword and updatePhone are
     * declared the same way.
     */
    @GET("/wtwf/aquaculture-product/app/cart/deleteItem")
    Observable<BaseResponse> cartDeleteItem(@Query("skuId") String skuId);

    @GET("/wtwf/aquaculture-product/app/cart/addItem")
    Observable<BaseResponse> cartAddItem(@Query("num") String num, @Query("skuId") String skuId);

    /**
     * The int type is always sent as a query value. Its values are defined by the server, not
     * here.
     */
    @GET("/wtwf/aquaculture-product/app/Integral/list")
    Observable<BasePageResponse<IntegralListBean>> integralList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Query("type") int type);

    @GET("/wtwf/aquaculture-product/app/Integral/exchange")
    Observable<BaseResponse<String>> integralExchange(@Query("skuId") String skuId, @Query("quantity") int quantity);

    @POST("/wtwf/aquaculture-product/app/product/quarter")
    Observable<BasePageResponse<RecommendGoodsBean>> quarter(@Body ProductListReq req);

    /**
     * addAddress and updateAddress post the same AddAddressRequest type to different paths.
     */
    @POST("/wtwf/aquaculture-member/app/address/add")
    Observable<BaseResponse<String>> addAddress(@Body AddAddressRequest req);

    @GET("/wtwf/aquaculture-member/app/address")
    Observable<BaseResponse<List<AddressListModel>>> getAddressList();

    /**
     * The address id is the final path segment. setDefaultAddress addresses an entry the same way.
     */
    @GET("/wtwf/aquaculture-member/app/address/del/{addressId}")
    Observable<BaseResponse<String>> delAddress(@Path("addressId") String addressId);

    @POST("/wtwf/aquaculture-member/app/address/update")
    Observable<BaseResponse<String>> updateAddress(@Body AddAddressRequest req);

    @GET("/wtwf/aquaculture-member/app/address/default/{addressId}")
    Observable<BaseResponse<String>> setDefaultAddress(@Path("addressId") String addressId);

    /**
     * getCostList and getRechargeList both return pages of MineLimitCostBean. The recharge variant
     * also needs the member id as a path segment.
     */
    @GET("/wtwf/aquaculture-member/sso/editIntegration")
    Observable<BasePageResponse<MineLimitCostBean>> getCostList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    @GET("/wtwf/aquaculture-member/app/wxPay/selectHistoryByMemberId/{memberId}")
    Observable<BasePageResponse<MineLimitCostBean>> getRechargeList(@Path("memberId") String memberId, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    @GET("/wtwf/advisory/commonProblem/queryAll")
    Observable<BasePageResponse<AnswerBean>> getAnswerList(@Query("type") String type, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    @GET("/wtwf/aquaculture-product/app/advisory/slideshow")
    Observable<BaseResponse<List<HomeBannerBean>>> getHomePageBanner();

    /**
     * This endpoint is paged, whereas getInformationList returns an unpaged list filtered by the
     * categorySort query value.
     */
    @GET("/wtwf/advisory/topic/selectByExample")
    Observable<BasePageResponse<InformationListBean>> getHomePageInformation(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    @GET("/wtwf/advisory/category/selectByExample")
    Observable<BaseResponse<List<InformationClassifyBean>>> getInformationClassify();

    @GET("/wtwf/advisory/topic/selectByCategory/message")
    Observable<BaseResponse<List<InformationListBean>>> getInformationList(@Query("categorySort") String categorySort);

    @GET("/wtwf/advisory/topic/selectByPrimaryKey/{id}")
    Observable<BaseResponse<InformationDetailBean>> getInformationDetail(@Path("id") String id);

    /**
     * Both sign-in endpoints key on the user id in the path. This one returns a BasePageResponse
     * of SignedBean, and getSignedList returns a plain list of Integer.
     */
    @GET("/wtwf/advisory/signInRecording/selectAll/{userId}")
    Observable<BasePageResponse<SignedBean>> getSignTotalDays(@Path("userId") String userId);

    @GET("/wtwf/advisory/signInRecording/selectSigninDays/{userId}")
    Observable<BaseResponse<List<Integer>>> getSignedList(@Path("userId") String userId);

    @GET("/wtwf/advisory/signIn/queryAll")
    Observable<BaseResponse<SignRuleBean>> getUnSignList();

    /**
     * Takes no arguments, so the request carries nothing from this method except the path.
     */
    @GET("/wtwf/advisory/signInRecording/insert")
    Observable<BaseResponse<String>> sign();

    /**
     * Posts an AgencyApplyRequest. queryAgencyStatus reads the result back per user id.
     */
    @POST("/wtwf/advisory/merchantSettled/create")
    Observable<BaseResponse<String>> applyAgencySuccess(@Body AgencyApplyRequest req);

    /**
     * Posts a ProfessorApplyRequest. queryProfessorStatus reads the result back per user id.
     */
    @POST("/wtwf/advisory/expertSettled/create")
    Observable<BaseResponse<String>> applyProfessor(@Body ProfessorApplyRequest req);

    /*  文件上传  */
    @GET("/wtwf/aquaculture-product/app/oss/policy")
    Observable<BaseResponse<OssInfoBean>> getOssInfo();

    /**
     * Posts the FeedBackReq as the body and returns the server's data as a String.
     */
    @POST("/wtwf/advisory/feedBack/insert")
    Observable<BaseResponse<String>> commitFeedBack(@Body FeedBackReq feedBackReq);

    /*  搜索 热门搜索 */

    @GET("/wtwf/aquaculture-product/app/search/recommend")
    Observable<BaseResponse<List<SearchHotBean>>> searchRecommend(@Query("number") int number);

    @GET("/wtwf/aquaculture-member/app/collect/add/{id}")
    Observable<BaseResponse<String>> addProductCollect(@Path("id") String productId);


    @GET("/wtwf/advisory/merchantSettled/selectByUserId/{userId}")
    Observable<BaseResponse<AgencyInfoBean>> queryAgencyStatus(@Path("userId") String userId);

    @GET("/wtwf/advisory/expertSettled/selectByUserId/{userId}")
    Observable<BaseResponse<ProfessorInfoBean>> queryProfessorStatus(@Path("userId") String userId);

    /**
     * All three values are path segments, so none may be null. For example, ("5", "2", "1")
     * requests ".../seesawByID/5/2/1".
     */
    @GET("/wtwf/advisory/topic/seesawByID/{id}/{categorySort}/{type}")
    Observable<BaseResponse<InformationDetailBean>> getNextInformation(@Path("id") String id, @Path("categorySort") String categorySort, @Path("type") String type);

    /**
     * The pageNum argument is sent under the query name "page".
     */
    @GET("/wtwf/socket-message/group")
    Observable<BaseResponse<MessageBean>> getConversationList(@Query("page") int pageNum, @Query("pageSize") int pageSize);

    /**
     * The isCancel argument travels as the "isdel" query parameter, alongside the topic id, title
     * and user id. A null title is omitted from the query string.
     */
    @GET("/wtwf/advisory/topicRelation/addTopicRelation")
    Observable<BaseResponse> editCollect(@Query("topicId") String infoId, @Query("topicName") String infoTitle, @Query("userId") String userId, @Query("isdel") int isCancel);

    /**
     * Both ids are path segments. The status comes back as a String payload.
     */
    @GET("/wtwf/advisory/topicRelation/getCollect/{userId}/{topicId}")
    Observable<BaseResponse<String>> getCollectStatus(@Path("userId") String userId, @Path("topicId") String topicId);

    /**
     * Mixes a path member id with query paging.
     */
    @GET("/wtwf/advisory/coupon/selectBydlq/{memberId}")
    Observable<BasePageResponse<CouponUnPickBean>> getCouponUnPickList(@Path("memberId") String memberId, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * Unlike most paged calls, paging here is in the path. For example, getAwardList("u", 1, 10)
     * requests ".../selectById/u/1/10".
     */
    @GET("/wtwf/advisory/eventsTurntable/selectById/{userId}/{pageNum}/{pageSize}")
    Observable<BasePageResponse<LotteryAwardBean>> getAwardList(@Path("userId") String userId, @Path("pageNum") int pageNum, @Path("pageSize") int pageSize);

    @GET("/wtwf/aquaculture-member/app/collect/list")
    Observable<BasePageResponse<CollectStoreBean>> getProductCollectList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * The user id and type go in the path, and the paging values go in the query string.
     */
    @GET("/wtwf/advisory/topicRelation/userCollectTopic/{userId}/{type}")
    Observable<BasePageResponse<CollectInformationBean>> getCollectInformationList(@Path("userId") String userId, @Path("type") String type, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * Posts the CouponPickReq body and returns the server's data as a String.
     */
    @POST("/wtwf/advisory/couponHistory/insert")
    Observable<BaseResponse<String>> pickCoupon(@Body CouponPickReq req);

    /**
     * The time value is passed through unchanged as a query string. queryAgencyDetail uses the
     * same parameter and a parallel path under merchantFinance.
     */
    @GET("/wtwf/advisory/expertFinance/queryAppMerchantData")
    Observable<BaseResponse<ProfessorDetailBean>> queryProfessorDetail(@Query("time") String time);

    @GET("/wtwf/advisory/merchantFinance/queryAppMerchantData")
    Observable<BaseResponse<AgencyDetailBean>> queryAgencyDetail(@Query("time") String time);

    /**
     * Sends the id and an int score as query parameters.
     */
    @GET("/wtwf/socket-message/updateScoreById")
    Observable<BaseResponse<String>> scoreProfessor(@Query("id") String id, @Query("score") int score);

    /**
     * Looks up by expertId and returns a QueryIdBean.
     */
    @GET("/wtwf/socket-message/queryAppIsScore")
    Observable<BaseResponse<QueryIdBean>> queryIsScore(@Query("expertId") String expertId);

    @POST("/wtwf/advisory/comment/insert")
    Observable<BaseResponse> comment(@Body CommentReq req);

    /**
     * Paged by page/pageSize yet wrapped in BaseResponse rather than BasePageResponse, so the
     * response type exposes no BasePageResponse paging fields.
     */
    @GET("/wtwf/aquaculture-member/app/memberPoints/list")
    Observable<BaseResponse<MineScoreRecordBean>> getMemberScoreRecord(@Query("page") int page, @Query("pageSize") int pageSize);

    @GET("/wtwf/advisory/diseaseCategory/queryAll")
    Observable<BaseResponse<List<HomeAnimalClassifyBean>>> getDiseaseClassify();

    /**
     * The result element type is the nested HomeAnimalClassifyBean.DiseaseListBean, selected by
     * the sort path value.
     */
    @GET("/wtwf/advisory/disease/selectBySort/{sort}")
    Observable<BaseResponse<List<HomeAnimalClassifyBean.DiseaseListBean>>> getDiseaseDetail(@Path("sort") String sort);

    /**
     * Returns a page of HomeDoctorBean using pageNum/pageSize query names.
     */
    @GET("/wtwf/advisory/expertSettled/selectAll")
    Observable<BasePageResponse<HomeDoctorBean>> getHomeDoctorList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    @GET("/wtwf/aquaculture-member/sys/privilege/queryVipMessage")
    Observable<BaseResponse<MemberVipPrivilegeBean>> getVipPrivilege();

    /**
     * getVipPrivilege returns a single MemberVipPrivilegeBean. This call returns a list of
     * MemberVipInfoBean.
     */
    @GET("/wtwf/aquaculture-member/sys/privilege/getAllVipMessage")
    Observable<BaseResponse<List<MemberVipInfoBean>>> getAllVipMessage();

    /**
     * A null memberId is dropped from the query string. The int useStatus is always sent.
     */
    @GET("/wtwf/advisory/couponHistory/queryAll")
    Observable<BasePageResponse<CouponBean>> getCouponList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Query("memberId") String memberId, @Query("useStatus") int useStatus);

    /**
     * Takes the phone number and a type string, and decodes the whole body as GetAuthCodeModel.
     */
    @GET("/wtwf/aquaculture-member/sso/getAuthCode")
    Observable<GetAuthCodeModel> getAuthCode(@Query("telephone") String telephone, @Query("type") String type);

    @GET("/wtwf/aquaculture-member/sso/loadByUsername")
    Observable<ResponseBody> loadByUsername(@Query("username") String username);

    @FormUrlEncoded
    @POST("/wtwf/aquaculture-member/sso/login")
    Observable<LoginModel> login(@Field("password") String password, @Field("username") String username);

    /**
     * Same form encoding as login, with the auth code, password and telephone as fields.
     */
    @FormUrlEncoded
    @POST("/wtwf/aquaculture-member/sso/register")
    Observable<ResgisterModel> register(@Field("authCode") String authCode, @Field("password") String password, @Field("telephone") String telephone);

    @GET("/wtwf/aquaculture-member/app/im/userSig")
    Observable<BaseResponse> userSig();


//  IM

    @GET("/wtwf/socket-message/list")
    Observable<BaseResponse<ChatModel>> getChatList(@Query("id") String id, @Query("page") int page, @Query("pageSize") int pageSize, @Query("type") String type);

    /**
     * Takes no parameters and returns the unread count as a String payload.
     */
    @GET("/wtwf/socket-message/queryNoReadNumber")
    Observable<BaseResponse<String>> getUnReadMsgNumber();

    /**
     * Posts the SendMsgReq body to the socket-message service.
     */
    @POST("/wtwf/socket-message/send")
    Observable<BaseResponse<String>> sendMsg(@Body SendMsgReq req);

    /**
     * Returns the full list of ProvinceBean in one unpaged response.
     */
    @GET("/wtwf/aquaculture-product/sys/city/listAll")
    Observable<BaseResponse<List<ProvinceBean>>> getCityList();

    /**
     * updatePassword and updatePhone each post their own request type and return a raw
     * BaseResponse.
     */
    @POST("/wtwf/aquaculture-member/sso/updatePassword")
    Observable<BaseResponse> updatePassword(@Body UpdatePasswordReq req);

    @POST("/wtwf/aquaculture-member/sso/updatePhone")
    Observable<BaseResponse> updatePhone(@Body UpdatePhoneReq req);


    /*资料完善*/

    @POST("/wtwf/aquaculture-member/sso/updateInfo")
    Observable<BaseResponse<String>> updateInfo(@Body ModifyInfoReq req);


    /**
     * The int id fills the dict path segment, e.g. 3 gives ".../sys/dict/3".
     */
    @GET("/wtwf/aquaculture-member/sys/dict/{id}")
    Observable<BaseResponse<List<IntegralTabBean>>> getIntegralTabList(@Path("id") int id);

    @GET("/wtwf/advisory/expertSettled/expertServiceUserNumber")
    Observable<BaseResponse<String>> queryServiceUserNum();

    /**
     * The field value is sent as a query parameter, and the recommendation comes back as a String
     * payload.
     */
    @GET("/wtwf/advisory/expertSettled/recommend")
    Observable<BaseResponse<String>> getRecommendProfessor(@Query("field") String field);

    /**
     * The pageNum argument is sent under the query name "page".
     */
    @GET("/wtwf/aquaculture-member/sys/invite/list")
    Observable<BaseResponse<ShareRankBean>> getInviteList(@Query("page") int pageNum, @Query("pageSize") int pageSize);

    /**
     * Takes no parameters and returns a single InviteInfoBean.
     */
    @GET("/wtwf/aquaculture-member/sys/invite/userInviteMoney")
    Observable<BaseResponse<InviteInfoBean>> getInviteInfo();


}
