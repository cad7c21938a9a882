/*
 * Tests LreModel against LoopbackServer. The echoed message shows the exact path and form body
 * each call sends. The test also checks the request and reply lines logged under the gzylxue tag.
 * Finally it checks that the home_code merge emits three replies in a fixed order.
 */
package com.example.ganzhou.gzylxue.mvp.model;

import com.example.ganzhou.gzylxue.LoopbackServer;
import com.example.ganzhou.gzylxue.base.BaseEntitys;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class LreModelTest {

    /**
     * Field initializers run in order, so this line loads LoopbackServer and sets its URL property
     * before LreModel is created.
     */
    private final String api = LoopbackServer.server.url("/api/").toString();
    private final LreModel model = new LreModel();

    @Test
    public void postAllDataPostsTheFormAndLogsIt() {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("account", "张三");
        map.put("password", "123");
        BaseEntitys entity = (BaseEntitys) model.postAllData(map, "UsersInfo/GetLogin").blockingFirst();
        // The non-ASCII account arrives percent-encoded in the form body.
        assertEquals("POST /api/UsersInfo/GetLogin account=%E5%BC%A0%E4%B8%89&password=123", entity.getMessage());

        String log = ShadowLog.getLogsForTag("gzylxue").toString();
        // The request log shows the full URL, the form fields unencoded and the same map written
        // as JSON.
        assertTrue(log, log.contains("请求URL ： " + api + "UsersInfo/GetLogin , 入参JSON: account=张三&password=123\n"
                + "jsonMap:{\"account\":\"张三\",\"password\":\"123\"}"));
        assertTrue(log, log.contains("出参JSON={\"message\":\"POST /api/UsersInfo/GetLogin account\\u003d%E5"));

        entity = (BaseEntitys) model.postAllData(map, "Province/GetListByWhere").blockingFirst();
        // This endpoint takes no fields, so the map is dropped and the echo ends with a space and
        // an empty body.
        assertEquals("POST /api/Province/GetListByWhere ", entity.getMessage());
        assertNull(model.postAllData(map, "Unknown/Code"));
    }

    @Test
    public void postAllMergeDataEmitsAllThreeResponses() {
        List<Map<String, Object>> maps = Arrays.asList(Collections.<String, Object>singletonMap("userId", 7),
                Collections.<String, Object>singletonMap("page", 1));
        List<String> messages = new ArrayList<>();
        // blockingIterable gathers every emission in order. Three messages from two maps show that
        // the third request is sent without fields.
        for (Object entity : model.postAllMergeData(maps, "home_code").blockingIterable()) {
            messages.add(((BaseEntitys) entity).getMessage());
        }
        assertEquals(Arrays.asList("POST /api/Trainclass/GetUsersTrainClass_dzs userId=7",
                "POST /api/Notice/GetListByPage_dzs page=1", "POST /api/APPVersions/GetLatestVersions "), messages);
    }
}
