/*
 * Test HTTP server that echoes each request back as JSON in the form {"message":"method path
 * form-body"}. When failure is set, that response answers the next request instead. The static
 * block runs on first use and stores the server's /api/ URL in the gzylxue.server system property.
 * That is why it must load before the app's HTTP client is first built.
 */
package com.example.ganzhou.gzylxue;

import com.google.gson.Gson;

import java.util.Collections;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * 测试用的回环服务器，整个运行只起一个（RetrofitClient 只建一次 Retrofit）。
 * 回答 {"message":"方法 路径 表单"}；设了 failure 时下一次以它回答。
 */
public class LoopbackServer {

    public static final MockWebServer server = new MockWebServer();
    public static volatile MockResponse failure;

    static {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Reads and clears failure in one step, so a set failure answers exactly one
                // request.
                MockResponse answer = failure;
                failure = null;
                String echo = request.getMethod() + " " + request.getPath() + " " + request.getBody().readUtf8();
                return answer != null ? answer : new MockResponse().setBody(new Gson().toJson(Collections.singletonMap("message", echo)));
            }
        });
        System.setProperty("gzylxue.server", server.url("/api/").toString());
    }
}
