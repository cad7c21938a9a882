/*
 * Builds one shared Retrofit instance on an OkHttp client and hands out Api proxies from it,
 * logging every request and response along the way. The first createApi call constructs
 * RetrofitClient. Its constructor builds the OkHttp client (timeouts, pings, redirects, logging
 * interceptor) and then Retrofit with Gson conversion and RxJava2 call adapters, and later calls
 * reuse the stored Retrofit. RequestInterceptor reads the outgoing body as text, URL-decodes and
 * formats it for the log, lets the call proceed, then peeks at the response body for the log
 * without consuming it.
 */
package com.example.ganzhou.gzylxue.http;

import com.example.ganzhou.gzylxue.http.api.Api;
import com.example.ganzhou.gzylxue.utils.JsonUtils;
import com.example.ganzhou.gzylxue.utils.LogsUtils;
import com.example.ganzhou.gzylxue.utils.UrlEncoderUtils;
import com.example.ganzhou.gzylxue.utils.UseUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {

    private static RetrofitClient retrofitClient = null;
    /**
     * Assigned by initOkHttp during construction, so it stays null until the first createApi call.
     */
    public static OkHttpClient mOkHttpClient;
    private static Retrofit mRetrofit;
    private static final int TIME_OUT = 60;

    public RetrofitClient() {
        mRetrofit = initRetrofit();
    }

    /**
     * Each call returns a new Api proxy from mRetrofit.create, but all proxies share the one
     * Retrofit and OkHttp client built on the first call.
     */
    public synchronized static Api createApi(){
        if (retrofitClient==null){
            synchronized(RetrofitClient.class){
                retrofitClient = new RetrofitClient();
            }
        }
        return mRetrofit.create(Api.class);
    }

    private Retrofit initRetrofit() {
        // Must run first, because the builder below reads mOkHttpClient, which initOkHttp assigns.
        initOkHttp();

        return new Retrofit.Builder()
                .baseUrl(System.getProperty("gzylxue.server", "http://api.example/api/"))//可用系统属性指向别的服务器
                .client(mOkHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }


    /**
     * 初始化OKhttp
     */
    private void initOkHttp( ) {
        OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder();
        // All three timeouts are 60 seconds, and pings go out every 20 seconds on HTTP/2 and web
        // socket connections.
        okHttpBuilder.connectTimeout(TIME_OUT, TimeUnit.SECONDS)//设置连接时间
                .readTimeout(TIME_OUT,TimeUnit.SECONDS)//设置读取时间
                .writeTimeout(TIME_OUT,TimeUnit.SECONDS)//设置写入时间
                .pingInterval(20, TimeUnit.SECONDS)//定时向服务器发送一个ping数据包
                .followRedirects(true)//设置是否自动处理重定向
                .addInterceptor(new RequestInterceptor());
        mOkHttpClient = okHttpBuilder.build();
    }

    /**
     * 拦截器
     */
    static class RequestInterceptor implements Interceptor {

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request()
                    .newBuilder()
                    .build();
            String params ;
            // Requests without a body, such as GETs, log a fixed placeholder instead of
            // parameters.
            if (request.body()!=null){
                params=parseParams(request);
            }else {
                params = "请求有误！";
            }

            // The logged text is also split on '&' into a map and rendered as JSON, so a form body
            // like a=1&b=2 shows as key/value pairs.
            Map<String,String> map = UseUtils.mapStringToMap(params,"&");
            String jsonMap = JsonUtils.strToJsonMap(map);
            LogsUtils.e("请求URL ： "+request.url()+" , 入参JSON: "+params +"\njsonMap:"+jsonMap);
            Response response = chain.proceed(request);
            // peekBody copies at most 1 MiB (1048576 bytes) without consuming the real body, so
            // Retrofit can still read the full response after this logging.
            final ResponseBody responseBody = response.peekBody(1048576L);
            LogsUtils.e("出参JSON="+responseBody.string());
            return response;
        }

        private String parseParams(Request request) throws UnsupportedEncodingException {
            String jsonParams ;
            try{
                RequestBody body = request.body();
                if (body==null){
                    jsonParams = "";
                }else {
                    // The body is copied into a local Buffer only to turn it into log text; the
                    // request passed to proceed is the one built above.
                    Buffer requestbuffer = new Buffer();
                    body.writeTo(requestbuffer);
                    Charset charset = StandardCharsets.UTF_8;
                    MediaType contentType = body.contentType();
                    if (contentType != null) {
                        // The content type's charset replaces the UTF-8 default only when the
                        // content type declares one.
                        charset = contentType.charset(charset);
                    }
                    jsonParams = requestbuffer.readString(charset);
                    if (UrlEncoderUtils.hasUrlEncoded(jsonParams)) {
                        jsonParams = URLDecoder.decode(jsonParams, convertCharset(charset));
                    }
                    jsonParams = JsonUtils.jsonFormat(jsonParams);
                }
            }catch (IOException e){
                e.printStackTrace();
                // A failure while reading the body becomes a one-field JSON error object in the
                // log instead of propagating, so the request is still sent.
                jsonParams = "{\"error\": \"" + e.getMessage() + "\"}";
            }
            return jsonParams;
        }

        /**
         * Returns the charset's toString text, or only the part between the first '[' and the last
         * character when a bracket is present, e.g. "x[UTF-8]" gives "UTF-8".
         */
        private String convertCharset(Charset charset) {
            String s = charset.toString();
            int i = s.indexOf("[");
            if (i == -1) {
                return s;
            }
            return s.substring(i + 1, s.length() - 1);
        }
    }
}
