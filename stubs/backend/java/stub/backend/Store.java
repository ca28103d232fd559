// 应用后台的替身: 后台的全部状态, 启动时从 stubs/backend/store.json 读入, 只在内存里改.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class Store {

    private final JsonObject data;

    Store(JsonObject data) {
        this.data = data;
    }

    /**
     * 读种子数据: 系统属性 szg.store 指定的文件, 默认为工作目录下的 stubs/backend/store.json
     */
    static Store load() throws IOException {
        String path = System.getProperty("szg.store", "stubs/backend/store.json");
        return new Store(JsonParser.parseString(new String(Files.readAllBytes(Paths.get(path)),
                StandardCharsets.UTF_8)).getAsJsonObject());
    }

    /**
     * 按登录手机号(creationName)找代理商, 返回副本; 没有返回 null
     */
    public synchronized JsonObject agent(String creationName) {
        for (JsonElement e : data.getAsJsonArray("agents")) {
            JsonObject agent = e.getAsJsonObject();
            if (creationName.equals(agent.get("creationName").getAsString())) {
                return agent.deepCopy();
            }
        }
        return null;
    }

    /**
     * 某版本类型(versionType)的版本记录副本; 没有返回 null
     */
    public synchronized JsonObject version(String versionType) {
        JsonElement v = data.getAsJsonObject("versions").get(versionType);
        return v == null ? null : v.getAsJsonObject().deepCopy();
    }

    /**
     * 顶层列表(如首页公告)的副本
     */
    public synchronized JsonArray list(String name) {
        return data.getAsJsonArray(name).deepCopy();
    }

    /**
     * 顶层列表本身(不是副本), 没有时建一个空的; 处理方法在它上面增删改
     */
    public synchronized JsonArray table(String name) {
        if (!data.has(name)) {
            data.add(name, new JsonArray());
        }
        return data.getAsJsonArray(name);
    }

    /**
     * 列表里字段 field 等于 value 的第一条(本身, 不是副本); 没有返回 null
     */
    public synchronized JsonObject find(String name, String field, String value) {
        for (JsonElement e : table(name)) {
            JsonElement v = e.getAsJsonObject().get(field);
            if (v != null && !v.isJsonNull() && v.getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * 列表里字段 field 等于 value 的各条的副本
     */
    public synchronized JsonArray where(String name, String field, String value) {
        JsonArray out = new JsonArray();
        for (JsonElement e : table(name)) {
            JsonElement v = e.getAsJsonObject().get(field);
            if (v != null && !v.isJsonNull() && v.getAsString().equals(value)) {
                out.add(e.deepCopy());
            }
        }
        return out;
    }

    /**
     * 换上某版本类型(versionType)的版本记录, 如发布新版本
     */
    public synchronized void version(String versionType, JsonObject record) {
        data.getAsJsonObject("versions").add(versionType, record);
    }
}
