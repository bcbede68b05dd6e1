/*
 * Builds the HTTP stack for the app's service interfaces and hands out Retrofit proxies for them.
 * Each getInstance call runs the constructor, which rebuilds the shared static OkHttpClient with a
 * disk cache, a persistent cookie jar and two cache interceptors. It then returns a fresh NetWork
 * whose service fields are all null. Each getter builds its proxy on first use and keeps it for
 * later calls on the same instance. The proxy uses the client held in the static field at that
 * moment, a fixed base URL, Gson conversion and RxJava call adaptation. buildGson and its nested
 * adapter types give a separate Gson that turns JSON null strings into empty strings.
 */
package com.renbezo.utils;

import android.content.Context;

import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.renbezo.api.AFenxiangApi;
import com.renbezo.api.AGoodsInfoApi;
import com.renbezo.api.AQiangGouApi;
import com.renbezo.api.AdInfoApi;
import com.renbezo.api.AddressApi;
import com.renbezo.api.AnswerApi;
import com.renbezo.api.BangGouDataApi;
import com.renbezo.api.BindCodeApi;
import com.renbezo.api.BindLoginApi;
import com.renbezo.api.BindPayApi;
import com.renbezo.api.BindPhoneApi;
import com.renbezo.api.BindQQApi;
import com.renbezo.api.BrandsApi;
import com.renbezo.api.BrowsApi;
import com.renbezo.api.BuyTimeApi;
import com.renbezo.api.ChangeNameApi;
import com.renbezo.api.CodeApi;
import com.renbezo.api.CollectApi;
import com.renbezo.api.CommunityClassOrMatterApi;
import com.renbezo.api.CommunityDailyExplosionsApi;
import com.renbezo.api.ConversionApi;
import com.renbezo.api.CopyTaoApi;
import com.renbezo.api.CourseApi;
import com.renbezo.api.DailyApi;
import com.renbezo.api.DeleteApi;
import com.renbezo.api.DemandsApi;
import com.renbezo.api.DetailApi;
import com.renbezo.api.DingdanInfoApi;
import com.renbezo.api.FirstImageApi;
import com.renbezo.api.FlauntDetailApi;
import com.renbezo.api.FriendsApi;
import com.renbezo.api.GenderApi;
import com.renbezo.api.GiftApi;
import com.renbezo.api.GlobalApi;
import com.renbezo.api.GoldDetailApi;
import com.renbezo.api.GoodsBeanApi;
import com.renbezo.api.HomeGoodsApi;
import com.renbezo.api.HomeJingXuanGoodsApi;
import com.renbezo.api.InviteCodeApi;
import com.renbezo.api.InviteCodeApi1;
import com.renbezo.api.InvitionApi;
import com.renbezo.api.IsPartnerApi;
import com.renbezo.api.JiFenExApi;
import com.renbezo.api.JiFenMingXiApi;
import com.renbezo.api.JifenExchangeApi;
import com.renbezo.api.JifenGoodListApi;
import com.renbezo.api.JifenGoodRecordApi;
import com.renbezo.api.JoinApi;
import com.renbezo.api.LoadCodeApi;
import com.renbezo.api.LoadingInfoApi;
import com.renbezo.api.LoginApi;
import com.renbezo.api.LoginPassApi;
import com.renbezo.api.MyRedPacketApi;
import com.renbezo.api.NewPrizeApi;
import com.renbezo.api.OneShareApi;
import com.renbezo.api.OrderApi;
import com.renbezo.api.PartnerOrderApi;
import com.renbezo.api.PointsRApi;
import com.renbezo.api.PushApi;
import com.renbezo.api.QueryUserInfoApi;
import com.renbezo.api.RedDetaileApi;
import com.renbezo.api.RedExchangeApi;
import com.renbezo.api.RedPacketApi;
import com.renbezo.api.RedeemApi;
import com.renbezo.api.RegisterApi;
import com.renbezo.api.ReportUpApi;
import com.renbezo.api.RequestApi;
import com.renbezo.api.ResetApi;
import com.renbezo.api.SearchApi;
import com.renbezo.api.SearchPartnerOrderApi;
import com.renbezo.api.SendVerificationApi;
import com.renbezo.api.ShareRedApi;
import com.renbezo.api.ShowCangApi;
import com.renbezo.api.SortDetailGoodsApi;
import com.renbezo.api.SortGoodsApi;
import com.renbezo.api.StudioApi;
import com.renbezo.api.SubmitPhotoApi;
import com.renbezo.api.TaoLoginApi;
import com.renbezo.api.TimeGoodsApi;
import com.renbezo.api.TrackApi;
import com.renbezo.api.TrailerApi;
import com.renbezo.api.UserApi;
import com.renbezo.api.UserShopApi;
import com.renbezo.api.VerificationApi;
import com.renbezo.api.WxVerificationApi;
import com.renbezo.base.OnLoadingProgressListener;
import com.renbezo.http.api.RequestCacheInterceptor;
import com.renbezo.http.api.ResponseCacheInterceptor;

import java.io.File;
import java.io.IOException;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Instances come only from getInstance, since both constructors are private. The converter, call
 * adapter, client and cache are static and shared by all instances. Each proxy field belongs to
 * one instance and starts out null.
 */
public class NetWork {
    private static volatile NetWork newWork;
     //定义一个静态类工厂 Gson类型变换
    private static Converter.Factory gsonConverterFactory =  GsonConverterFactory.create();
    //定义 RxJava 类型 观察者模式
    private static CallAdapter.Factory rxJavaCallAdapterFactory = RxJavaCallAdapterFactory.create();

    /**
     * Replaced on every constructor run, so it holds the client built for the most recent
     * getInstance call. Getters read it only when they first build their proxy, so a proxy that
     * already exists keeps the client it was built with.
     */
    private static OkHttpClient okHttpClient;
    // One disk cache per directory: caches opened apart on one directory delete each other's files.
    private static Cache cache;

    // Reads JSON null string values as empty strings
    static class StringNullAdapter extends TypeAdapter<String> {
        /**
         * Peeks before reading because nextString throws on a NULL token. For {"name":null} the
         * field gets "", and for {"name":"a"} it gets "a". A numeric token such as 12 comes back
         * from nextString in its string form "12", while a boolean token makes it throw.
         */
        @Override
        public String read(JsonReader reader) throws IOException {
            if (reader.peek() == JsonToken.NULL) {
                // The null token must be consumed so the reader moves past it; returning without
                // this would leave the reader on the value and break parsing of the next field.
                reader.nextNull();
                // Only a key that is present with a null value reaches this line. A key missing
                // from the JSON never reaches this adapter, so that field keeps its Java default,
                // which is null for String.
                return "";
            }
            return reader.nextString();
        }

        /**
         * Writing is not the mirror of reading: a null Java string is still emitted as JSON null.
         * buildGson leaves serializeNulls off, so for an object field the writer drops the name
         * and the null value together.
         */
        @Override
        public void write(JsonWriter writer, String value) throws IOException {
            if (value == null) {
                writer.nullValue();
                return;
            }
            // A string read earlier from a JSON null is "" by now, so it is written back as ""
            // rather than null.
            writer.value(value);
        }
    }

    /**
     * Each call builds a new Gson; nothing here caches it. Only the String type gets new handling,
     * because the factory declines every other type. The Retrofit services below do not use this
     * Gson: their converter factory was made with GsonConverterFactory.create(), which wraps a
     * plain Gson, so JSON null strings reach their models as null.
     */
    public static Gson buildGson() {
        return new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<>()).create();
    }

    /**
     * Gson asks each registered factory in turn for every type it needs an adapter for. Returning
     * null means the type is not handled here, and Gson moves on to the next factory, here its
     * built-in ones. The method declares its own T, which shadows the class-level T.
     */
    static class NullStringToEmptyAdapterFactory<T> implements TypeAdapterFactory {
        @SuppressWarnings("unchecked")
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            // getRawType strips generic arguments, so List<String> gives List and is declined.
            // Gson's collection adapter then looks up String for the elements on its own, and
            // those elements do get the empty-string adapter.
            Class<T> rawType = (Class<T>) type.getRawType();
            // The comparison is exact, so only fields declared as String match. A field declared
            // as Object keeps Gson's default Object handling even when the JSON value is a string.
            if (rawType != String.class) {
                return null;
            }
            // The unchecked cast holds because T is String on this path. A new adapter per call
            // keeps no state, and Gson caches the adapter it gets for each type.
            return (TypeAdapter<T>) new StringNullAdapter();
        }
    }

    private NetWork() {

    }

    /**
     * Everything built here goes into static fields. Constructing any instance therefore changes
     * the client that every instance's not-yet-built proxies will use. The context supplies the
     * cookie store, the cache directory and the argument for the request interceptor.
     */
    private NetWork(Context context) {
        // A new jar is made on each construction. SetCookieCache holds cookies in memory, and
        // SharedPrefsCookiePersistor stores them in the app's shared preferences, so every jar
        // made here works from the same stored cookies.
        PersistentCookieJar cookieJar = new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(context));
        // The cache sits in a "cache" folder under the app's external cache directory; toString
        // turns that directory into a path for the two-argument File constructor.
        File file = new File(context.getExternalCacheDir().toString(), "cache");
        // File.equals compares paths, so repeated getInstance calls with contexts that resolve to
        // the same folder reuse the one Cache object. A new Cache is made only on the first call
        // or when the folder path differs.
        if (cache == null || !cache.directory().equals(file)) {
            // Size limit is 1024 * 1024 * 400 = 419,430,400 bytes (400 MiB). OkHttp evicts the
            // least recently used entries once the stored total goes past it.
            cache = new Cache(file, 1024 * 1024 * 400);
        }
        // Application interceptors run once per call before the cache is consulted, so
        // RequestCacheInterceptor sees every request, including ones answered from the cache.
        // Network interceptors run only when a request goes out to the network, so
        // ResponseCacheInterceptor never sees cache hits. It acts on network responses before the
        // cache stores them.
        okHttpClient = new OkHttpClient.Builder().
                cache(cache)
                .addInterceptor(new RequestCacheInterceptor(context))
                .addNetworkInterceptor(new ResponseCacheInterceptor())
                .cookieJar(cookieJar)
                .build();
    }


    /**
     * Every call constructs a new NetWork and rebuilds the shared static client. The returned
     * object starts with all service fields null and builds its proxies against that new client.
     */
    public static NetWork getInstance(Context context) {
        NetWork newWork = new NetWork(context);

        // Only contexts that implement OnLoadingProgressListener are told that loading starts.
        // They are told on every call, before any request has been made.
        if (context instanceof OnLoadingProgressListener) {
            OnLoadingProgressListener listener = ((OnLoadingProgressListener) context);
            if (listener != null) {
                listener.onLoadingStartListener();
            }
        }
        // The caller has to keep this object to reuse its proxies; another getInstance call
        // returns a new object whose getters build fresh ones.
        return newWork;
    }

    private HomeGoodsApi homeGoodsApi;

    /**
     * Builds the proxy once per instance. A Retrofit is assembled from the current static client,
     * the apphome/ base, Gson conversion and RxJava adaptation. create then returns a dynamic
     * proxy whose annotated methods become HTTP calls. Later calls on this instance return that
     * same proxy.
     */
    public HomeGoodsApi getHomeGoodsApi() {
        if (homeGoodsApi == null) {
            // Retrofit resolves endpoint paths against the base like a relative URL. A path "x"
            // lands at apphome/x, while a path starting with "/" drops apphome/ and resolves from
            // the host root. baseUrl throws if the base does not end in a slash.
            homeGoodsApi = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl("http://www.goods-home.example/apphome/")
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build()
                    .create(HomeGoodsApi.class);
        }
        // RxJavaCallAdapterFactory.create() sets no scheduler, so an Observable from this proxy
        // runs its request on whichever thread subscribes to it.
        return homeGoodsApi;
    }

    private DingdanInfoApi dingdanInfoApi;

    /**
     * Uses the bare host base, one level above the apphome/ base of getHomeGoodsApi, so endpoint
     * paths in DingdanInfoApi must carry any folder themselves.
     */
    public DingdanInfoApi getDingdanInfoApi() {
        if (dingdanInfoApi == null) {
            dingdanInfoApi = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl("http://www.goods-home.example/")
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build()
                    .create(DingdanInfoApi.class);
        }
        return dingdanInfoApi;
    }

    private AQiangGouApi aQiangGouApi;

    /**
     * Fills and returns aQiangGouApi on the bare host base, built on the first call with whatever
     * client the static field holds at that moment.
     */
    public AQiangGouApi getQiangGouApi() {
        if (aQiangGouApi == null) {
            aQiangGouApi = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl("http://www.goods-home.example/")
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build()
                    .create(AQiangGouApi.class);
        }
        return aQiangGouApi;
    }

    private SortGoodsApi sortGoodsApi;

    /**
     * Each getter makes its own Retrofit object, but all of them pass in the one OkHttpClient. The
     * connection pool, cookie jar and disk cache are therefore common to every service.
     */
    public SortGoodsApi getSortGoodsApi() {
        if (sortGoodsApi == null) {
            sortGoodsApi = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl("http://www.goods-home.example/")
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build()
                    .create(SortGoodsApi.class);
        }
        return sortGoodsApi;
    }

    private AFenxiangApi aFenxiangApi;

    /**
     * The null check ties the proxy to the client current at its first call, not at getInstance.
     * Example: A = getInstance(c1), then B = getInstance(c2), then A.getaFenxiangApi(). Because A
     * had no proxy yet, it is built with the client made for c2.
     */
    public AFenxiangApi getaFenxiangApi() {
        if (aFenxiangApi == null) {
            aFenxiangApi = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl("http://www.goods-home.example/")
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build()
                    .create(AFenxiangApi.class);
        }
        return aFenxiangApi;
    }

    private LoadingInfoApi loadingInfoApi;

    /**
     * One of three getters on the apphome/ base, with getHomeGoodsApi and getHomeJingXuanGoodsApi;
     * the other getters on this host use the bare host base.
     */
    public LoadingInfoApi getLoadingInfoApi() {
        if (loadingInfoApi == null) {
            loadingInfoApi = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl("http://www.goods-home.example/apphome/")
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build()
                    .create(LoadingInfoApi.class);
        }
        return loadingInfoApi;
    }


    private CommunityDailyExplosionsApi communityDailyExplosionsApi;

    /**
     * Response bodies are parsed by the plain Gson inside gsonConverterFactory, so a JSON null
     * string arrives in the model as null, not as the "" that buildGson would give.
     */
    public CommunityDailyExplosionsApi getCommunityDailyExplosionsApi() {
        if (communityDailyExplosionsApi == null) {
            communityDailyExplosionsApi = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl("http://www.goods-home.example/")
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build()
                    .create(CommunityDailyExplosionsApi.class);
        }
        return communityDailyExplosionsApi;
    }

    private CommunityClassOrMatterApi communityClassOrMatterApi;

    /**
     * Bare host base. A response body that does not match the types declared in
     * CommunityClassOrMatterApi reaches the returned Observable as an error, not as an item.
     */
    public CommunityClassOrMatterApi getCommunityClassOrMatterApi() {
        if (communityClassOrMatterApi == null) {
            communityClassOrMatterApi = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl("http://www.goods-home.example/")
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build()
                    .create(CommunityClassOrMatterApi.class);
        }
        return communityClassOrMatterApi;
    }

    private SortDetailGoodsApi sortDetailGoodsApi;

    /**
     * Bare host base. Nothing here clears sortDetailGoodsApi, so a proxy on a rebuilt client needs
     * a new getInstance call.
     */
    public SortDetailGoodsApi getSortDetailGoodsApi() {
        if (sortDetailGoodsApi == null) {
            sortDetailGoodsApi = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl("http://www.goods-home.example/")
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build()
                    .create(SortDetailGoodsApi.class);
        }
        return sortDetailGoodsApi;
    }


    private HomeJingXuanGoodsApi homeJingXuanGoodsApi;

    /**
     * Shares the apphome/ base with getHomeGoodsApi, so paths in HomeJingXuanGoodsApi resolve
     * under apphome/ unless they start with a slash.
     */
    public HomeJingXuanGoodsApi getHomeJingXuanGoodsApi() {
        if (homeJingXuanGoodsApi == null) {
            homeJingXuanGoodsApi = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl("http://www.goods-home.example/apphome/")
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build()
                    .create(HomeJingXuanGoodsApi.class);
        }
        return homeJingXuanGoodsApi;
    }

    private CollectApi collectApi;

    /**
     * First getter on the api/v1/ base of the member host, which most getters below also use; a
     * relative path "x" resolves to api/v1/x on that host.
     */
    public CollectApi getCollectApi() {
        if (collectApi == null) {
            collectApi = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl("http://www.member-api.example/api/v1/")
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build()
                    .create(CollectApi.class);

        }
        return collectApi;
    }

    private BrandsApi brandsApi;

    /**
     * api/v1/ base. The cookie jar on the shared client adds stored cookies for this host to every
     * request made through this proxy.
     */
    public BrandsApi getBrandsApi() {
        if (brandsApi == null) {
            brandsApi = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl("http://www.member-api.example/api/v1/")
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build()
                    .create(BrandsApi.class);
        }
        return brandsApi;
    }

    private UserApi userApi;

    /**
     * api/v1/ base. Requests pass RequestCacheInterceptor first, then the disk cache, and only on
     * a cache miss go through ResponseCacheInterceptor to the network.
     */
    public UserApi getUserApi() {
        if (userApi == null) {
            userApi = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl("http://www.member-api.example/api/v1/")
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build()
                    .create(UserApi.class);
        }
        return userApi;
    }

    private DeleteApi deleteApi;

    /**
     * api/v1/ base. Built with the same converter and call adapter objects as every other getter,
     * because those two factories are static and created once when the class loads.
     */
    public DeleteApi getDeleteApi() {
        if (deleteApi == null) {
            deleteApi = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl("http://www.member-api.example/api/v1/")
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build()
                    .create(DeleteApi.class);
        }
        return deleteApi;
    }

    private BangGouDataApi bangGouDataApi;

    /**
     * api/v1/ base, built on the first call; later calls on this instance return the identical
     * proxy object.
     */
    public BangGouDataApi getBangGouDataApi() {
        if (bangGouDataApi == null) {
            bangGouDataApi = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl("http://www.member-api.example/api/v1/")
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build()
                    .create(BangGouDataApi.class);
        }
        return bangGouDataApi;
    }

    private GiftApi giftApi;

    /**
     * api/v1/ base. Observables from this proxy do nothing until subscribed, and each subscription
     * sends its own HTTP request.
     */
    public GiftApi getGiftApi() {
        if (giftApi == null) {
            giftApi = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl("http://www.member-api.example/api/v1/")
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build()
                    .create(GiftApi.class);
        }
        return giftApi;
    }

    private GoodsBeanApi goodsBeanApi;

    /**
     * api/v1/ base. goodsBeanApi caches the proxy for this instance only; a NetWork from another
     * getInstance call starts with it null.
     */
    public GoodsBeanApi getGoodsBeanApi() {
        if (goodsBeanApi == null) {
            goodsBeanApi = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl("http://www.member-api.example/api/v1/")
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build()
                    .create(GoodsBeanApi.class);
        }
        return goodsBeanApi;
    }


    private OrderApi orderApi;

    /**
     * api/v1/ base. Cacheable responses from these endpoints go into the 400 MiB disk cache that
     * every other service also uses.
     */
    public OrderApi getOrderApi() {
        if (orderApi == null) {
            orderApi = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl("http://www.member-api.example/api/v1/")
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build()
                    .create(OrderApi.class);
        }
        return orderApi;
    }

    private TrailerApi trailerApi;

    /**
     * api/v1/ base. If the static client is rebuilt after this proxy was made, the proxy still
     * sends through the client it captured when it was built.
     */
    public TrailerApi getTrailerApi() {
        if (trailerApi == null) {
            trailerApi = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl("http://www.member-api.example/api/v1/")
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build()
                    .create(TrailerApi.class);
        }
        return trailerApi;
    }

    private DemandsApi demandsApi;

    /**
     * api/v1/ base, built the same way as getUserApi; only the interface type passed to create
     * differs.
     */
    public DemandsApi getDemandsApi() {
        if (demandsApi == null) {
            demandsApi = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl("http://www.member-api.example/api/v1/")
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build()
                    .create(DemandsApi.class);
        }
        return demandsApi;
    }

    private PartnerOrderApi partnerOrderApi;

    /**
     * api/v1/ base. Retrofit parses each method's annotations on its first invocation by default,
     * so a malformed method in PartnerOrderApi fails when called, not while the proxy is built
     * here.
     */
    public PartnerOrderApi getPartnerOrderApi() {
        if (partnerOrderApi == null) {
            partnerOrderApi = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl("http://www.member-api.example/api/v1/")
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build()
                    .create(PartnerOrderApi.class);
        }
        return partnerOrderApi;
    }


    private SearchPartnerOrderApi searchPartnerOrderApi;

    /**
     * api/v1/ base of the member host, unlike getSearchApi, which uses the bare host base of the
     * other server.
     */
    public SearchPartnerOrderApi getSearchPartnerOrderApi() {
        if (searchPartnerOrderApi == null) {
            searchPartnerOrderApi = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl("http://www.member-api.example/api/v1/")
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build()
                    .create(SearchPartnerOrderApi.class);
        }
        return searchPartnerOrderApi;
    }


    private PushApi pushApi;

    /**
     * api/v1/ base. A non-2xx status reaches the Observable as an error when the interface method
     * returns a body type, so subscribers see no item for it.
     */
    public PushApi getPushApi() {
        if (pushApi == null) {
            pushApi = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl("http://www.member-api.example/api/v1/")
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build()
                    .create(PushApi.class);
        }
        return pushApi;
    }

    private ReportUpApi reportUpApi;

    /**
     * api/v1/ base. Built on the first call and held in reportUpApi for the rest of this
     * instance's life.
     */
    public ReportUpApi getReportUpApi() {
        if (reportUpApi == null) {
            reportUpApi = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl("http://www.member-api.example/api/v1/")
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build()
                    .create(ReportUpApi.class);
        }
        return reportUpApi;
    }


    private RedPacketApi redPacketApi;

    /**
     * api/v1/ base. Shares host, client and base with getMyRedPacketApi but is a separate proxy
     * object for a separate interface.
     */
    public RedPacketApi getRedPacketApi() {
        if (redPacketApi == null) {
            redPacketApi = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl("http://www.member-api.example/api/v1/")
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build()
                    .create(RedPacketApi.class);
        }
        return redPacketApi;
    }

    private MyRedPacketApi myRedPacketApi;

    /**
     * api/v1/ base, built on the first call with the client current at that moment.
     */
    public MyRedPacketApi getMyRedPacketApi() {
        if (myRedPacketApi == null) {
            myRedPacketApi = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl("http://www.member-api.example/api/v1/")
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build()
                    .create(MyRedPacketApi.class);
        }
        return myRedPacketApi;
    }


    private GoldDetailApi mGoldDetailApi;

    /**
     * api/v1/ base. Same build-once pattern, with the proxy kept in mGoldDetailApi.
     */
    public GoldDetailApi getGoldDetailApi() {
        if (mGoldDetailApi == null) {
            mGoldDetailApi = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl("http://www.member-api.example/api/v1/")
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build()
                    .create(GoldDetailApi.class);
        }
        return mGoldDetailApi;
    }

    private FlauntDetailApi mFlauntDetailApi;

    /**
     * api/v1/ base. The proxy is kept in mFlauntDetailApi after the first call and returned
     * unchanged afterwards.
     */
    public FlauntDetailApi getFlauntDetailApi() {
        if (mFlauntDetailApi == null) {
            mFlauntDetailApi = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl("http://www.member-api.example/api/v1/")
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build()
                    .create(FlauntDetailApi.class);
        }
        return mFlauntDetailApi;
    }


    private LoginApi loginApi;

    /**
     * api/v1/ base. Set-Cookie headers on responses to these calls are saved by the persistent
     * cookie jar and sent again on later requests to the same host, from any service.
     */
    public LoginApi getLoginApi() {
        if (loginApi == null) {
            loginApi = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl("http://www.member-api.example/api/v1/")
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build()
                    .create(LoginApi.class);
        }
        return loginApi;
    }

    private CodeApi codeApi;

    /**
     * api/v1/ base, built the first time it is requested on this instance.
     */
    public CodeApi getCodeApi() {
        if (codeApi == null) {
            codeApi = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl("http://www.member-api.example/api/v1/")
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build()
                    .create(CodeApi.class);
        }
        return codeApi;
    }

    private ResetApi resetApi;

    /**
     * api/v1/ base. Because the cookie jar is shared, cookies stored from responses to other
     * services' calls on this host also go out with these requests.
     */
    public ResetApi getResetApi() {
        if (resetApi == null) {
            resetApi = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl("http://www.member-api.example/api/v1/")
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build()
                    .create(ResetApi.class);
        }
        return resetApi;
    }

    private BindPayApi bindPayApi;

    /**
     * Uses the bare host base of the other server, unlike the api/v1/ getters around it, so its
     * paths resolve from that host's root folder.
     */
    public BindPayApi getBindPayApi() {
        if (bindPayApi == null) {
            bindPayApi = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl("http://www.goods-home.example/")
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build()
                    .create(BindPayApi.class);
        }
        return bindPayApi;
    }

    private AddressApi addressApi;

    /**
     * api/v1/ base. Like every getter here, it relies on the base ending in a slash; otherwise
     * baseUrl throws when the proxy is first built.
     */
    public AddressApi getAddressApi() {
        if (addressApi == null) {
            addressApi = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl("http://www.member-api.example/api/v1/")
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build()
                    .create(AddressApi.class);
        }
        return addressApi;
    }

    private BindPhoneApi bindPhoneApi;

    /**
     * api/v1/ base, created on the first call and reused afterwards.
     */
    public BindPhoneApi getBindPhoneApi() {
        if (bindPhoneApi == null) {
            bindPhoneApi = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl("http://www.member-api.example/api/v1/")
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build()
                    .create(BindPhoneApi.class);
        }
        return bindPhoneApi;
    }

    private RegisterApi registerApi;

    /**
     * api/v1/ base. RequestCacheInterceptor on these requests holds the context of the getInstance
     * call that built the current client, which may not be the caller's context.
     */
    public RegisterApi getRegisterApi() {
        if (registerApi == null) {
            registerApi = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl("http://www.member-api.example/api/v1/")
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build()
                    .create(RegisterApi.class);
        }
        return registerApi;
    }

    private ShowCangApi showCangApi;

    /**
     * api/v1/ base; the proxy stays in showCangApi once built.
     */
    public ShowCangApi getShowCangApi() {
        if (showCangApi == null) {
            showCangApi = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl("http://www.member-api.example/api/v1/")
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build()
                    .create(ShowCangApi.class);
        }
        return showCangApi;
    }

    private FriendsApi friendsApi;

    /**
     * api/v1/ base. Reusing the stored proxy avoids building a new Retrofit on every call.
     */
    public FriendsApi getFriendsApi() {
        if (friendsApi == null) {
            friendsApi = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl("http://www.member-api.example/api/v1/")
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build()
                    .create(FriendsApi.class);
        }
        return friendsApi;
    }

    private RequestApi requestApi;

    /**
     * api/v1/ base, built with the static client current on the first call.
     */
    public RequestApi getRequestApi() {
        if (requestApi == null) {
            requestApi = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl("http://www.member-api.example/api/v1/")
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build()
                    .create(RequestApi.class);
        }
        return requestApi;
    }

    private BindQQApi bindQQApi;

    /**
     * api/v1/ base; built once per instance, on the first call.
     */
    public BindQQApi getBindQQApi() {
        if (bindQQApi == null) {
            bindQQApi = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl("http://www.member-api.example/api/v1/")
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build()
                    .create(BindQQApi.class);
        }
        return bindQQApi;
    }

    private ChangeNameApi changeNameApi;


    /**
     * api/v1/ base; proxy kept in changeNameApi after the first call.
     */
    public ChangeNameApi getChangeNameApi() {
        if (changeNameApi == null) {
            changeNameApi = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl("http://www.member-api.example/api/v1/")
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build()
                    .create(ChangeNameApi.class);
        }
        return changeNameApi;
    }

    private GenderApi genderApi;

    /**
     * api/v1/ base, same build-once pattern as the getters above.
     */
    public GenderApi getGenderApi() {
        if (genderApi == null) {
            genderApi = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl("http://www.member-api.example/api/v1/")
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build()
                    .create(GenderApi.class);
        }
        return genderApi;
    }

    private ConversionApi conversionApi;


    /**
     * api/v1/ base; repeated calls on one instance return the same proxy.
     */
    public ConversionApi getConversionApi() {
        if (conversionApi == null) {
            conversionApi = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl("http://www.member-api.example/api/v1/")
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build()
                    .create(ConversionApi.class);
        }
        return conversionApi;
    }

    private InviteCodeApi inviteCodeApi;

    /**
     * api/v1/ base. getInviteCodeApi1 is a separate getter with a different interface type and the
     * bare host base of the other server.
     */
    public InviteCodeApi getInviteCodeApi() {
        if (inviteCodeApi == null) {
            inviteCodeApi = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl("http://www.member-api.example/api/v1/")
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build()
                    .create(InviteCodeApi.class);
        }
        return inviteCodeApi;
    }

    private NewPrizeApi newPrizeApi;

    /**
     * api/v1/ base, built on the first call.
     */
    public NewPrizeApi getNewPrizeApi() {
        if (newPrizeApi == null) {
            newPrizeApi = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl("http://www.member-api.example/api/v1/")
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build()
                    .create(NewPrizeApi.class);
        }
        return newPrizeApi;
    }

    private DailyApi dailyApi;

    /**
     * api/v1/ base. Observables from this proxy run on the subscribing thread unless the caller
     * adds a scheduler.
     */
    public DailyApi getDailyApi() {
        if (dailyApi == null) {
            dailyApi = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl("http://www.member-api.example/api/v1/")
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build()
                    .create(DailyApi.class);
        }
        return dailyApi;
    }

    private AdInfoApi adInfoApi;


    /**
     * Bare host base of the other server; it has the same host as getHomeGoodsApi but without the
     * apphome/ folder.
     */
    public AdInfoApi getAdInfoApi() {
        if (adInfoApi == null) {
            adInfoApi = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl("http://www.goods-home.example/")
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build()
                    .create(AdInfoApi.class);
        }
        return adInfoApi;
    }

    private JifenExchangeApi jifenExchangeApi;

    /**
     * api/v1/ base; the proxy is held in jifenExchangeApi once created.
     */
    public JifenExchangeApi getJifenExchangeApi() {
        if (jifenExchangeApi == null) {
            jifenExchangeApi = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl("http://www.member-api.example/api/v1/")
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build()
                    .create(JifenExchangeApi.class);
        }
        return jifenExchangeApi;
    }

    private JifenGoodListApi jifenGoodListApi;

    /**
     * api/v1/ base, built once per instance.
     */
    public JifenGoodListApi getJifenGoodListApi() {
        if (jifenGoodListApi == null) {
            jifenGoodListApi = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl("http://www.member-api.example/api/v1/")
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build()
                    .create(JifenGoodListApi.class);
        }
        return jifenGoodListApi;
    }

    private JifenGoodRecordApi jifenGoodRecordApi;


    /**
     * api/v1/ base, built on the first call with the current static client.
     */
    public JifenGoodRecordApi getJifenGoodRecordApi() {
        if (jifenGoodRecordApi == null) {
            jifenGoodRecordApi = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl("http://www.member-api.example/api/v1/")
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build()
                    .create(JifenGoodRecordApi.class);
        }
        return jifenGoodRecordApi;
    }


    private JiFenMingXiApi jiFenMingXiApi;

    /**
     * api/v1/ base; later calls on this instance skip the build and return the stored proxy.
     */
    public JiFenMingXiApi getJiFenMingXiApi() {
        if (jiFenMingXiApi == null) {
            jiFenMingXiApi = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl("http://www.member-api.example/api/v1/")
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build()
                    .create(JiFenMingXiApi.class);
        }
        return jiFenMingXiApi;
    }


    private SubmitPhotoApi submitPhotoApi;

    /**
     * api/v1/ base. Request bodies go through the same plain Gson converter as responses, unless
     * the interface uses other body types that Retrofit handles itself.
     */
    public SubmitPhotoApi getSubmitPhotoApi() {
        if (submitPhotoApi == null) {
            submitPhotoApi = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl("http://www.member-api.example/api/v1/")
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build()
                    .create(SubmitPhotoApi.class);
        }
        return submitPhotoApi;
    }

    private StudioApi studioApi;

    /**
     * api/v1/ base, built once and stored in studioApi.
     */
    public StudioApi getStudioApi() {
        if (studioApi == null) {
            studioApi = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl("http://www.member-api.example/api/v1/")
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build()
                    .create(StudioApi.class);
        }
        return studioApi;
    }

    private UserShopApi userShopApi;

    /**
     * Returns the UserShopApi proxy on the api/v1/ base, built on the first call.
     */
    public UserShopApi getUserShop() {
        if (userShopApi == null) {
            userShopApi = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl("http://www.member-api.example/api/v1/")
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build()
                    .create(UserShopApi.class);
        }
        return userShopApi;
    }

    private LoadCodeApi loadCodeApi;

    /**
     * api/v1/ base; the stored proxy is reused for every later call on this instance.
     */
    public LoadCodeApi getLoadCodeApi() {
        if (loadCodeApi == null) {
            loadCodeApi = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl("http://www.member-api.example/api/v1/")
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build()
                    .create(LoadCodeApi.class);
        }
        return loadCodeApi;
    }

    private BindCodeApi bindCodeApi;


    /**
     * api/v1/ base, built on the first call with the client current at that moment.
     */
    public BindCodeApi getBindCodeApi() {
        if (bindCodeApi == null) {
            bindCodeApi = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl("http://www.member-api.example/api/v1/")
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build()
                    .create(BindCodeApi.class);
        }
        return bindCodeApi;
    }

    private SearchApi searchApi;

    /**
     * Bare host base of the other server, not the api/v1/ base that getSearchPartnerOrderApi uses.
     */
    public SearchApi getSearchApi() {
        if (searchApi == null) {
            searchApi = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl("http://www.goods-home.example/")
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build()
                    .create(SearchApi.class);
        }
        return searchApi;
    }

    private TaoLoginApi taoLoginApi;

    /**
     * api/v1/ base. Cookies from responses to these calls go into the shared persistent jar along
     * with all others for this host.
     */
    public TaoLoginApi getTaoLoginApi() {
        if (taoLoginApi == null) {
            taoLoginApi = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl("http://www.member-api.example/api/v1/")
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build()
                    .create(TaoLoginApi.class);
        }
        return taoLoginApi;
    }

    private RedeemApi redeemApi;

    /**
     * api/v1/ base, built once per instance.
     */
    public RedeemApi getRedeemApi() {
        if (redeemApi == null) {
            redeemApi = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl("http://www.member-api.example/api/v1/")
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build()
                    .create(RedeemApi.class);
        }
        return redeemApi;
    }

    private PointsRApi pointsRApi;

    /**
     * api/v1/ base; the proxy is kept in pointsRApi after the first call.
     */
    public PointsRApi getPointsRApi() {
        if (pointsRApi == null) {
            pointsRApi = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl("http://www.member-api.example/api/v1/")
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build()
                    .create(PointsRApi.class);
        }
        return pointsRApi;
    }


    private CopyTaoApi copyTaoApi;

    /**
     * api/v1/ base, built on the first call.
     */
    public CopyTaoApi getCopyTaoApi() {
        if (copyTaoApi == null) {
            copyTaoApi = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl("http://www.member-api.example/api/v1/")
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build()
                    .create(CopyTaoApi.class);
        }
        return copyTaoApi;
    }

    private BuyTimeApi buyTimeApi;

    /**
     * api/v1/ base; same lazy build as the other member-host getters.
     */
    public BuyTimeApi getBuyTimeApi() {
        if (buyTimeApi == null) {
            buyTimeApi = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl("http://www.member-api.example/api/v1/")
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build()
                    .create(BuyTimeApi.class);
        }
        return buyTimeApi;
    }


    private TimeGoodsApi timeGoodsApi;


    /**
     * api/v1/ base; the proxy is built with whichever static client exists when this is first
     * called.
     */
    public TimeGoodsApi getTimeGoodsApi() {
        if (timeGoodsApi == null) {
            timeGoodsApi = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl("http://www.member-api.example/api/v1/")
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build()
                    .create(TimeGoodsApi.class);
        }
        return timeGoodsApi;
    }

    private DetailApi detailApi;

    /**
     * api/v1/ base; proxy stored in detailApi and reused.
     */
    public DetailApi getDetailApi() {
        if (detailApi == null) {
            detailApi = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl("http://www.member-api.example/api/v1/")
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build()
                    .create(DetailApi.class);
        }
        return detailApi;
    }

    private ShareRedApi shareRedApi;


    /**
     * api/v1/ base, built on the first call.
     */
    public ShareRedApi getShareRedApi() {
        if (shareRedApi == null) {
            shareRedApi = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl("http://www.member-api.example/api/v1/")
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build()
                    .create(ShareRedApi.class);
        }
        return shareRedApi;
    }

    private OneShareApi oneShareApi;

    /**
     * api/v1/ base; each subscription to one of its Observables sends a new request.
     */
    public OneShareApi getOneShareApi() {
        if (oneShareApi == null) {
            oneShareApi = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl("http://www.member-api.example/api/v1/")
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build()
                    .create(OneShareApi.class);
        }
        return oneShareApi;
    }

    private RedDetaileApi redDetaileApi;

    /**
     * api/v1/ base, built once per instance.
     */
    public RedDetaileApi getRedDetaileApi() {
        if (redDetaileApi == null) {
            redDetaileApi = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl("http://www.member-api.example/api/v1/")
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build()
                    .create(RedDetaileApi.class);
        }
        return redDetaileApi;
    }

    private RedExchangeApi redExchangeApi;


    /**
     * api/v1/ base; the stored proxy is returned on every later call.
     */
    public RedExchangeApi getRedExchangeApi() {
        if (redExchangeApi == null) {
            redExchangeApi = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl("http://www.member-api.example/api/v1/")
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build()
                    .create(RedExchangeApi.class);
        }
        return redExchangeApi;
    }

    private JiFenExApi jiFenExApi;


    /**
     * api/v1/ base, built on the first call.
     */
    public JiFenExApi getJiFenExApi() {
        if (jiFenExApi == null) {
            jiFenExApi = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl("http://www.member-api.example/api/v1/")
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build()
                    .create(JiFenExApi.class);
        }
        return jiFenExApi;
    }

    private BrowsApi browsApi;


    /**
     * api/v1/ base; proxy held in browsApi once created.
     */
    public BrowsApi getBrowsApi() {
        if (browsApi == null) {
            browsApi = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl("http://www.member-api.example/api/v1/")
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build()
                    .create(BrowsApi.class);
        }
        return browsApi;
    }

    private AGoodsInfoApi goodsInfoApi;

    /**
     * Returns the AGoodsInfoApi proxy kept in goodsInfoApi, built on the bare host base of the
     * other server.
     */
    public AGoodsInfoApi getGoodsApi() {
        if (goodsInfoApi == null) {
            goodsInfoApi = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl("http://www.goods-home.example/")
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build()
                    .create(AGoodsInfoApi.class);
        }
        return goodsInfoApi;
    }

    private InvitionApi invitionApi;


    /**
     * api/v1/ base, built on the first call with the current static client.
     */
    public InvitionApi getInvitionApi() {
        if (invitionApi == null) {
            invitionApi = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl("http://www.member-api.example/api/v1/")
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build()
                    .create(InvitionApi.class);
        }
        return invitionApi;
    }

    private TrackApi trackApi;


    /**
     * api/v1/ base, built once per instance.
     */
    public TrackApi getTrackApi() {
        if (trackApi == null) {
            trackApi = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl("http://www.member-api.example/api/v1/")
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build()
                    .create(TrackApi.class);
        }
        return trackApi;
    }

    private AnswerApi answerApi;

    /**
     * api/v1/ base; later calls return the stored proxy.
     */
    public AnswerApi getAnswerApi() {
        if (answerApi == null) {
            answerApi = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl("http://www.member-api.example/api/v1/")
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build()
                    .create(AnswerApi.class);
        }
        return answerApi;
    }

    private FirstImageApi firstImageApi;

    /**
     * Bare host base of the other server, built on the first call.
     */
    public FirstImageApi getFirstImageApi() {
        if (firstImageApi == null) {
            firstImageApi = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl("http://www.goods-home.example/")
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build()
                    .create(FirstImageApi.class);
        }
        return firstImageApi;
    }

    private GlobalApi globalApi;


    /**
     * api/v1/ base, built once and kept in globalApi.
     */
    public GlobalApi getGlobalApi() {
        if (globalApi == null) {
            globalApi = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl("http://www.member-api.example/api/v1/")
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build()
                    .create(GlobalApi.class);
        }
        return globalApi;
    }

    private BindLoginApi bindLoginApi;

    /**
     * api/v1/ base. Cookies set by these responses persist in shared preferences through the
     * shared jar.
     */
    public BindLoginApi getBindLoginApi() {
        if (bindLoginApi == null) {
            bindLoginApi = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl("http://www.member-api.example/api/v1/")
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build()
                    .create(BindLoginApi.class);
        }
        return bindLoginApi;
    }

    private LoginPassApi loginPassApi;

    /**
     * api/v1/ base, built on the first call.
     */
    public LoginPassApi getLoginPassApi() {
        if (loginPassApi == null) {
            loginPassApi = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl("http://www.member-api.example/api/v1/")
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build()
                    .create(LoginPassApi.class);
        }
        return loginPassApi;
    }

    private VerificationApi verificationApi;

    /**
     * Bare host base of the other server, not the api/v1/ base of the member host.
     */
    public VerificationApi getVerificationApi() {
        if (verificationApi == null) {
            verificationApi = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl("http://www.goods-home.example/")
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build()
                    .create(VerificationApi.class);
        }
        return verificationApi;
    }

    private InviteCodeApi1 inviteCodeApi1;

    /**
     * Bare host base of the other server, with the InviteCodeApi1 interface; this is a separate
     * proxy from getInviteCodeApi's.
     */
    public InviteCodeApi1 getInviteCodeApi1() {
        if (inviteCodeApi1 == null) {
            inviteCodeApi1 = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl("http://www.goods-home.example/")
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build()
                    .create(InviteCodeApi1.class);
        }
        return inviteCodeApi1;
    }

    private SendVerificationApi sendVerificationApi;

    /**
     * Bare host base of the other server, built on the first call.
     */
    public SendVerificationApi getSendVerificationApi() {
        if (sendVerificationApi == null) {
            sendVerificationApi = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl("http://www.goods-home.example/")
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build()
                    .create(SendVerificationApi.class);
        }
        return sendVerificationApi;
    }

    private WxVerificationApi wxVerificationApi;

    /**
     * Builds on the WeChat userinfo/ base when the field is still null. It stores the proxy in
     * wxVerificationApi, the field getSendWxApi2 also fills, and otherwise returns whatever that
     * field already holds.
     */
    public WxVerificationApi getSendWxApi() {
        if (wxVerificationApi == null) {
            wxVerificationApi = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl("https://api.weixin.qq.com/sns/userinfo/")
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build()
                    .create(WxVerificationApi.class);
        }
        return wxVerificationApi;
    }

    /**
     * Same field and null check as getSendWxApi. Only the base used when the field is still null
     * differs: here it is the oauth2/access_token/ path on the same WeChat host.
     */
    public WxVerificationApi getSendWxApi2() {
        if (wxVerificationApi == null) {
            wxVerificationApi = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl("https://api.weixin.qq.com/sns/oauth2/access_token/")
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build()
                    .create(WxVerificationApi.class);
        }
        return wxVerificationApi;
    }

    private QueryUserInfoApi queryUserInfoApi;

    /**
     * Bare host base of the other server, built on the first call.
     */
    public QueryUserInfoApi getQueryUserInfoApi() {
        if (queryUserInfoApi == null) {
            queryUserInfoApi = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl("http://www.goods-home.example/")
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build()
                    .create(QueryUserInfoApi.class);
        }
        return queryUserInfoApi;
    }

    private CourseApi courseApi;

    /**
     * api/v1/ base, built once per instance.
     */
    public CourseApi getCourseApi() {
        if (courseApi == null) {
            courseApi = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl("http://www.member-api.example/api/v1/")
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build()
                    .create(CourseApi.class);
        }
        return courseApi;
    }

    private IsPartnerApi isPartnerApi;

    /**
     * api/v1/ base; the proxy is stored in isPartnerApi after the first call.
     */
    public IsPartnerApi getIsPartnerApi() {
        if (isPartnerApi == null) {
            isPartnerApi = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl("http://www.member-api.example/api/v1/")
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build()
                    .create(IsPartnerApi.class);
        }
        return isPartnerApi;
    }

    private JoinApi joinApi;

    /**
     * api/v1/ base. Like every getter here, it is built against the static client current at its
     * first call and reused for the rest of this instance's life.
     */
    public JoinApi getJoinApi() {
        if (joinApi == null) {
            joinApi = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl("http://www.member-api.example/api/v1/")
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build()
                    .create(JoinApi.class);
        }
        return joinApi;
    }

}
