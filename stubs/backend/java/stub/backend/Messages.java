// 应用后台的替身: 消息, 公告, 热门活动, 推广素材, 商学院, 掌柜培养计划, 以及它们的图片.
package stub.backend;

import static stub.backend.BackendServer.fail;
import static stub.backend.BackendServer.ok;
import static stub.backend.BackendServer.str;
import static stub.backend.Home.relogin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

class Messages {

    private final BackendServer server;
    private final Store store;

    Messages(BackendServer server, Store store) {
        this.server = server;
        this.store = store;
        server.on("pmsMerchantInfoAction/firstPageMessageInfo.action", this::notices);
        server.on("cloudFirstPageDetailAction/selectMenu.action", this::selectMenu);
        server.on("cloudAppNoticeAction/news.action", this::news);
        server.on("pmsMerchantInfoAction/popularActivities.action", this::popularActivities);
        server.on("pmsAppNoticeAction/pmsAppNoticeWuliaoxiazai.action", this::materials);
        server.on("pmsAppNoticeAction/commercialCollegeHead.action", this::collegeHead);
        server.on("pmsMerchantBankAction/commercialCollege.action", this::college);
        server.on("pmsAppNoticeAction/updateByPrimaryKeyUpdateExtends2.action", this::collegeRead);
        server.on("PmsAgentEarningsAction/myEarningsPlan.action", this::earningsPlan);
        server.onRaw("pictureAction/show.action", this::picture);
    }

    /**
     * 代理商的消息与公告: queryType 0 按 noticeType 分页列出, 1 把编号为 id 的一条标为已读(readStatus 1)
     */
    private JsonObject notices(JsonObject req) {
        String agent = str(req, "agentNumber");
        if (store.find("agents", "agentNumber", agent) == null) {
            return relogin();
        }
        if ("1".equals(str(req, "queryType"))) {
            for (JsonElement e : store.table("agentNotices")) {
                JsonObject n = e.getAsJsonObject();
                if (str(n, "id").equals(str(req, "id")) && str(n, "agentNumber").equals(agent)) {
                    n.addProperty("readStatus", "1");
                    return ok("已读");
                }
            }
            return fail("未找到该消息");
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : store.where("agentNotices", "agentNumber", agent)) {
            if (str(e.getAsJsonObject(), "noticeType").equals(str(req, "noticeType"))) {
                list.add(e);
            }
        }
        JsonObject answer = ok("查询成功");
        answer.add("listnotice", pictures(page(list, req), "picUrl"));
        return answer;
    }

    /**
     * 某类菜单(type)的各项, value 为类型, key 为名称
     */
    private JsonObject selectMenu(JsonObject req) {
        JsonArray menu = store.where("selectMenu", "type", str(req, "type"));
        if (menu.size() == 0) {
            return fail("没有该类菜单");
        }
        JsonObject answer = ok("查询成功");
        answer.add("posList", menu);
        return answer;
    }

    /**
     * 某类(type)新闻分页
     */
    private JsonObject news(JsonObject req) {
        JsonObject answer = ok("查询成功");
        answer.add("textList", page(store.where("news", "type", str(req, "type")), req));
        return answer;
    }

    /**
     * 热门活动: 头图和该公告类型, 状态的活动
     */
    private JsonObject popularActivities(JsonObject req) {
        if (store.find("agents", "agentNumber", str(req, "agentNo")) == null) {
            return relogin();
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : store.where("hotActivities", "noticeType", str(req, "noticeType"))) {
            if (str(e.getAsJsonObject(), "status").equals(str(req, "status"))) {
                list.add(e);
            }
        }
        JsonObject answer = ok("查询成功");
        answer.addProperty("headPicUrl", head("popularActivities"));
        answer.add("listnotice", pictures(list, "picUrl"));
        return answer;
    }

    /**
     * 推广素材: 头图和全部素材图片
     */
    private JsonObject materials(JsonObject req) {
        JsonObject answer = ok("查询成功");
        answer.addProperty("headurl", head("promotionMaterials"));
        answer.add("image", pictures(store.list("promotionMaterials"), "url1"));
        return answer;
    }

    /**
     * 商学院分类(字典里 type 的各项)
     */
    private JsonObject collegeHead(JsonObject req) {
        JsonObject answer = ok("查询成功");
        answer.add("pmsDictionaryList", store.where("collegeHeads", "type", str(req, "type")));
        return answer;
    }

    /**
     * 商学院内容: type 为分类时是该分类的文章, 为文章的 targetUrl 时是它的各张图片
     */
    private JsonObject college(JsonObject req) {
        JsonObject answer = ok("查询成功");
        answer.add("list", pictures(store.where("college", "type", str(req, "type")), "picUrl"));
        return answer;
    }

    /**
     * 打开一篇文章: 阅读数(extends2)加一
     */
    private JsonObject collegeRead(JsonObject req) {
        JsonObject item = store.find("college", "id", str(req, "id"));
        if (item == null) {
            return fail("未找到该内容");
        }
        synchronized (store) {
            item.addProperty("extends2", item.has("extends2") ? item.get("extends2").getAsInt() + 1 : 1);
        }
        return ok("更新成功");
    }

    /**
     * 掌柜培养计划: showType 1 查报名状态(1 已报名, 2 可报名, 3 不符合条件)和计划图, 2 报名
     */
    private JsonObject earningsPlan(JsonObject req) {
        String agent = str(req, "agentNumber");
        if (store.find("agents", "agentNumber", agent) == null) {
            return relogin();
        }
        JsonObject plan = store.find("trainingPlans", "agentNumber", agent);
        String status = plan == null ? "3" : str(plan, "status");
        if ("2".equals(str(req, "showType"))) {
            if (!"2".equals(status)) {
                return fail("1".equals(status) ? "您已报名" : "暂不符合报名条件");
            }
            plan.addProperty("status", "1");
            return ok("报名成功");
        }
        JsonObject answer = ok("查询成功");
        answer.addProperty("status", status);
        answer.addProperty("picUrl", head("myEarningsPlan"));
        return answer;
    }

    /**
     * 图片: ?name= 为 stubs/backend/pictures 下的 png 文件名
     */
    private void picture(HttpExchange ex) throws IOException {
        String query = ex.getRequestURI().getQuery();
        Path file = Paths.get("stubs/backend/pictures", (query == null ? "" : query.replace("name=", "")) + ".png");
        if (!Files.isRegularFile(file)) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        BackendServer.send(ex, 200, "image/png", Files.readAllBytes(file));
    }

    /**
     * 某页(headPictures 里 page 为 name)的头图地址
     */
    private String head(String name) {
        JsonObject head = store.find("headPictures", "page", name);
        return head == null ? "" : url(str(head, "picUrl"));
    }

    /**
     * 各条的图片字段由图片名换成图片的地址
     */
    private JsonArray pictures(JsonArray list, String field) {
        for (JsonElement e : list) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field)) {
                o.addProperty(field, url(str(o, field)));
            }
        }
        return list;
    }

    private String url(String picture) {
        return "http://127.0.0.1:" + server.port() + "/szg_partner/pictureAction/show.action?name=" + picture;
    }

    /**
     * 第 pageNum 页(从 1 起), 每页 pageSize 条
     */
    private static JsonArray page(JsonArray list, JsonObject req) {
        int size = Integer.parseInt(str(req, "pageSize"));
        int from = (Integer.parseInt(str(req, "pageNum")) - 1) * size;
        JsonArray out = new JsonArray();
        for (int i = from; i < Math.min(from + size, list.size()); i++) {
            out.add(list.get(i));
        }
        return out;
    }
}
