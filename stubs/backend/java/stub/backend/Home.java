// 应用后台的替身: 首页(菜单).
package stub.backend;

import static stub.backend.BackendServer.ok;
import static stub.backend.BackendServer.str;

import com.google.gson.JsonObject;

class Home {

    private final Store store;

    Home(BackendServer server, Store store) {
        this.store = store;
        server.on("pmsAgentInfoAction/homeMenu.action", this::homeMenu);
    }

    /**
     * 首页菜单: 登录已失效(没有这个代理商)时 retCode 13 让应用回到登录; 否则列出菜单, key 为要打开界面的类名
     */
    private JsonObject homeMenu(JsonObject req) {
        if (store.find("agents", "agentNumber", str(req, "agentNumber")) == null) {
            return relogin();
        }
        JsonObject answer = ok("查询成功");
        answer.add("posList", store.list("homeMenu"));
        return answer;
    }

    static JsonObject relogin() {
        JsonObject answer = BackendServer.fail("登录已失效, 请重新登录");
        answer.addProperty("retCode", 13);
        return answer;
    }
}
