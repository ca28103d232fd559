// Stand-in for the V50 card reader on the far side of the Bluetooth connection (a device, not rebuilt): it reads the
// SDK's link frames (2-byte length, DES "11111111" body, XOR check), answers each command from its own state (terminal
// key, SN, the card held to it, the PIN typed on its keypad, the amount, a pending reversal) in the same framing, and
// sends the card frame when a card is swiped or inserted while it waits for one. On A2 it takes a firmware upgrade: it
// asks with 'C', checks each block's CRC and ACKs it, keeps the file's name, size and bytes, and then reports the
// version in the file's name (V50_1.0.1.bin -> V50=1.0.1).
package stub.reader;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Unlike a physical reader there is no card or keypad: answers come from the fields that typePin,
 * swipe and insert set. Each connect starts another daemon thread that serves its stream.
 */
public class V50Reader {

    private static final byte[] LINK_KEY = "11111111".getBytes(StandardCharsets.US_ASCII);

    private OutputStream toApp;
    private final String terminalKey;
    private final String sn;
    private String pin = "";
    private String amount = "";
    /** 待刷的卡: 磁条卡为 2、3 磁道, IC 卡为卡号=有效期 */
    private String track2;
    private String track3;
    private boolean ic;
    private boolean waitingForCard;
    private byte[] reversal = new byte[0];
    private String version = "1.0.0";
    /** 升级状态: 收到的文件名, 大小和数据 */
    private boolean upgrading;
    private String fileName;
    private int fileSize;
    private final ByteArrayOutputStream received = new ByteArrayOutputStream();
    private byte[] firmware = new byte[0];

    /**
     * @param terminalKey 终端密钥(32位十六进制), 即 PinKey 密文所用的密钥
     */
    public V50Reader(InputStream fromApp, OutputStream toApp, String terminalKey, String sn) {
        this.terminalKey = terminalKey;
        this.sn = sn;
        connect(fromApp, toApp);
    }

    /** 在新的连接上应答(如升级后重新连接) */
    public synchronized void connect(InputStream fromApp, OutputStream toApp) {
        this.toApp = toApp;
        Thread thread = new Thread(() -> serve(fromApp), "V50Reader");
        thread.setDaemon(true);
        thread.start();
    }

    /** 最近一次升级收到的程序文件 */
    public synchronized byte[] firmware() {
        return firmware;
    }

    /** 持卡人在键盘上输入的密码 */
    public synchronized void typePin(String pin) {
        this.pin = pin;
    }

    /** 刷磁条卡 */
    public synchronized void swipe(String track2, String track3) {
        this.track2 = track2;
        this.track3 = track3;
        this.ic = false;
        sendCardIfWaiting();
    }

    /** 插 IC 卡, track2 形如 卡号=有效期服务码 */
    public synchronized void insert(String track2) {
        this.track2 = track2;
        this.ic = true;
        sendCardIfWaiting();
    }

    /** 最近一次 D1 指令输入的金额 */
    public synchronized String amount() {
        return amount;
    }

    private void serve(InputStream fromApp) {
        try {
            while (true) {
                if (upgrading) {
                    receiveBlock(fromApp);
                    continue;
                }
                byte[] head = readFully(fromApp, 2);
                int length = ((head[0] & 0xFF) << 8) | (head[1] & 0xFF);
                byte[] body = readFully(fromApp, length);
                byte check = xor(head, 0, 2);
                check ^= xor(body, 0, length - 1);
                if (check != body[length - 1]) {
                    continue;
                }
                byte[] plain = des(Cipher.DECRYPT_MODE, java.util.Arrays.copyOf(body, length - 1));
                int n = ((plain[0] & 0xFF) << 8) | (plain[1] & 0xFF);
                byte[] command = java.util.Arrays.copyOfRange(plain, 2, 2 + n - 1);
                synchronized (this) {
                    answer(command);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void answer(byte[] c) throws Exception {
        int code = c[0] & 0xFF;
        switch (code) {
            case 0xD3: // 终端密钥
                send(0, withLength(terminalKey.getBytes(StandardCharsets.US_ASCII)));
                break;
            case 0xD6: // SN
                send(0, withLength(sn.getBytes(StandardCharsets.US_ASCII)));
                break;
            case 0xA1: // 程序版本
                send(0, ("V50=" + version).getBytes(StandardCharsets.US_ASCII));
                break;
            case 0xA2: // 进入升级状态, 以 'C' 请求数据块
                send(0, new byte[0]);
                upgrading = true;
                toApp.write('C');
                toApp.flush();
                break;
            case 0xA3: // 01 开始等卡, 00 取消
                waitingForCard = c[1] == 0x01;
                send(0, new byte[0]);
                if (waitingForCard) {
                    Thread.sleep(100);
                    sendCardIfWaiting();
                }
                break;
            case 0xB1: // 键盘输入密码; 没有输入时为取消
                if (pin == null) {
                    send(0xFF, new byte[0]);
                } else {
                    send(0, withLength(pin.getBytes(StandardCharsets.US_ASCII)));
                }
                break;
            case 0xD2: // 写入密码
                // The PIN data is accepted and dropped.
                send(0, new byte[0]);
                break;
            case 0xD1: // 写入金额
                amount = new String(c, 2, c[1], StandardCharsets.US_ASCII);
                send(0, new byte[0]);
                break;
            case 0xC3: // IC 卡 55 域: 9F02 授权金额(6字节BCD)
                // Field 55 carries only tag 9F02, while a card in a real EMV transaction also
                // returns tags such as the cryptogram 9F26. Parsing decimal digit pairs as hex
                // gives BCD, so amount 1234 becomes 00 00 00 00 12 34.
                String bcd = String.format("%012d", amount.isEmpty() ? 0 : Long.parseLong(amount));
                ByteArrayOutputStream tlv = new ByteArrayOutputStream();
                tlv.write(new byte[]{(byte) 0x9F, 0x02, 0x06});
                for (int i = 0; i < 12; i += 2) {
                    tlv.write(Integer.parseInt(bcd.substring(i, i + 2), 16));
                }
                send(0, withLength(tlv.toByteArray()));
                break;
            case 0xC8: // IC 卡的等效二磁道, 前两位为其长度
                String track = track2 + "|";
                send(0, (String.format("%02d", track.length()) + track).getBytes(StandardCharsets.US_ASCII));
                break;
            case 0xC5: // 卡片序列号
                // A fixed sequence number, whatever card was inserted.
                send(0, withLength("001".getBytes(StandardCharsets.US_ASCII)));
                break;
            case 0xC7: // 写入交易结果: 冲正标志非 0 时记下冲正数据, 否则按应答码
                int reverse = c[2];
                int lAuth = c[3], lScript = c[4], lCode = c[5], lResp = c[6];
                String resp = new String(c, 7 + lAuth + lScript + lCode, lResp, StandardCharsets.US_ASCII);
                String result = reverse != 0 ? "11" : "00".equals(resp) ? "00" : "10";
                if (reverse != 0) {
                    reversal = java.util.Arrays.copyOfRange(c, 7, 7 + lAuth);
                }
                send(0, withLength(result.getBytes(StandardCharsets.US_ASCII)));
                break;
            case 0xC6: // 冲正数据, 取后清除
                send(0, reversal);
                reversal = new byte[0];
                break;
            default:
                send(0x01, new byte[0]);
        }
    }

    /**
     * 升级状态下的一块: SOH 为 0 号块(128 字节: 文件名, 0, 十进制的大小; 文件名为空时结束升级), STX 为 248 字节的数据,
     * 其后两字节 CRC; EOT 为文件结束. CRC 对的块答 ACK, 不对答 NAK
     */
    private void receiveBlock(InputStream fromApp) throws Exception {
        // Unlike standard YMODEM, where an STX block holds 1024 data bytes, STX blocks here carry
        // 248. Each read adds two bytes for block number and complement and two of CRC, and the
        // block number is never checked.
        int type = readFully(fromApp, 1)[0];
        int ack = 0x06;
        if (type != 0x04) {
            byte[] block = readFully(fromApp, type == 0x01 ? 132 : 252);
            byte[] data = java.util.Arrays.copyOfRange(block, 2, block.length - 2);
            synchronized (this) {
                if (crc(data) != (((block[block.length - 2] & 0xFF) << 8) | (block[block.length - 1] & 0xFF))) {
                    ack = 0x15;
                } else if (type == 0x02) {
                    received.write(data);
                } else if (data[0] != 0) {
                    String[] info = new String(data, StandardCharsets.US_ASCII).split("\0+");
                    fileName = info[0];
                    fileSize = Integer.parseInt(info[1]);
                    received.reset();
                } else {
                    firmware = java.util.Arrays.copyOf(received.toByteArray(), fileSize);
                    version = fileName.replaceAll(".*_|\\.bin$", "");
                    upgrading = false;
                }
            }
        }
        toApp.write(ack);
        toApp.flush();
    }

    /** CRC-16, 多项式 0x1021, 初值 0 */
    private static int crc(byte[] data) {
        int crc = 0;
        for (byte b : data) {
            crc ^= (b & 0xFF) << 8;
            for (int i = 0; i < 8; i++) {
                crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1;
            }
        }
        return crc & 0xFFFF;
    }

    private void sendCardIfWaiting() {
        if (!waitingForCard || track2 == null) {
            return;
        }
        waitingForCard = false;
        try {
            if (ic) {
                send(0, new byte[]{0x00});
            } else {
                ByteArrayOutputStream info = new ByteArrayOutputStream();
                info.write(track3 == null ? 0x20 : 0x60);
                info.write((";" + track2 + "?").getBytes(StandardCharsets.US_ASCII));
                if (track3 != null) {
                    info.write((";" + track3 + "?").getBytes(StandardCharsets.US_ASCII));
                }
                send(0, info.toByteArray());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** 应答帧: 明文 [长度2][状态][信息][校验] 补齐为8的倍数后 DES 加密, 外层 [长度2][密文][校验] */
    private void send(int status, byte[] info) throws Exception {
        ByteArrayOutputStream plain = new ByteArrayOutputStream();
        int n = info.length + 2;
        plain.write(n >> 8);
        plain.write(n);
        plain.write(status);
        plain.write(info);
        plain.write(xor(plain.toByteArray(), 0, plain.size()));
        do {
            plain.write(0);
        } while (plain.size() % 8 != 0);
        byte[] enc = des(Cipher.ENCRYPT_MODE, plain.toByteArray());
        ByteArrayOutputStream frame = new ByteArrayOutputStream();
        frame.write((enc.length + 1) >> 8);
        frame.write(enc.length + 1);
        frame.write(enc);
        frame.write(xor(frame.toByteArray(), 0, frame.size()));
        toApp.write(frame.toByteArray());
        toApp.flush();
    }

    private static byte[] withLength(byte[] data) {
        byte[] out = new byte[data.length + 1];
        out[0] = (byte) data.length;
        System.arraycopy(data, 0, out, 1, data.length);
        return out;
    }

    private static byte xor(byte[] data, int from, int to) {
        byte x = 0;
        for (int i = from; i < to; i++) {
            x ^= data[i];
        }
        return x;
    }

    private static byte[] des(int mode, byte[] data) throws Exception {
        Cipher cipher = Cipher.getInstance("DES/ECB/NoPadding");
        cipher.init(mode, new SecretKeySpec(LINK_KEY, "DES"));
        return cipher.doFinal(data);
    }

    /** 等到有数据再读(应用的写线程会先结束, 阻塞读会因此出错) */
    private static byte[] readFully(InputStream fromApp, int n) throws Exception {
        byte[] out = new byte[n];
        int got = 0;
        while (got < n) {
            if (fromApp.available() == 0) {
                Thread.sleep(10);
                continue;
            }
            got += fromApp.read(out, got, n - got);
        }
        return out;
    }
}
