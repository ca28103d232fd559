// 读卡器 POS 程序更新服务的替身: posServlet 答最新的程序版本和下载地址, 并提供该程序文件的下载.
// 程序文件在 stubs/backend/firmware/, 文件名带版本号(如 V50_1.0.1.bin), 取版本最高的一个.
package stub.backend;

import com.google.gson.JsonObject;

import java.io.File;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

class Firmware {

    Firmware(BackendServer server) {
        File newest = null;
        for (File f : new File("stubs/backend/firmware").listFiles()) {
            newest = newest == null || number(f) > number(newest) ? f : newest;
        }
        File file = newest;
        server.onRaw("PosUpdateVersion/posServlet", ex -> {
            JsonObject answer = new JsonObject();
            answer.addProperty("sdkPosVersion", version(file));
            answer.addProperty("sdkPosUrl", "http://" + ex.getRequestHeaders().getFirst("Host") + "/PosUpdateVersion/" + file.getName());
            BackendServer.send(ex, 200, "text/plain; charset=UTF-8",
                    URLEncoder.encode(answer.toString(), "UTF-8").getBytes(StandardCharsets.UTF_8));
        });
        server.onRaw("PosUpdateVersion/" + file.getName(), ex -> BackendServer.send(ex, 200, "application/octet-stream",
                Files.readAllBytes(file.toPath())));
    }

    /**
     * 文件名里的版本号: V50_1.0.1.bin -> 1.0.1
     */
    private static String version(File f) {
        return f.getName().replaceAll(".*_|\\.bin$", "");
    }

    private static int number(File f) {
        return Integer.parseInt(version(f).replace(".", ""));
    }
}
