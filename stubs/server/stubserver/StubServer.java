// Replacement of the app's server for local runs and tests: a JDK HTTP server answering POST /api/<call>.
package stubserver;

import com.google.gson.Gson;
import com.huage.http.bean.Result;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Listens on 127.0.0.1, reads the form fields of each call and answers the envelope
 * {@code {code, msg, data}} (200 = success). Calls are looked up by name in a table that the
 * call groups fill ({@link AuthCalls}); a name not in it answers 404 "未实现". Form fields come
 * urlencoded or as multipart parts; parts with a file name are uploads.
 */
public class StubServer {
    public static final int DEFAULT_PORT = 18080;
    private static final Gson GSON = new Gson();

    /** One server call. Failures are thrown as {@link ApiError}. */
    public interface Handler {
        Result<?> handle(Request request);
    }

    /** A refused call: answered with this code and message. */
    public static class ApiError extends RuntimeException {
        final int code;

        public ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** A file sent as a multipart part. */
    public static class Upload {
        public final String fileName;
        public final byte[] bytes;

        Upload(String fileName, byte[] bytes) {
            this.fileName = fileName;
            this.bytes = bytes;
        }
    }

    /** The form fields, the uploaded files and the session token of one call. */
    public static class Request {
        final Map<String, String> form;
        final Map<String, Upload> files;
        final String token;

        Request(Map<String, String> form, Map<String, Upload> files, String token) {
            this.form = form;
            this.files = files;
            this.token = token;
        }

        /** The file sent under the part name; a missing one is refused with 4000. */
        public Upload file(String name) {
            Upload upload = files.get(name);
            if (upload == null) {
                throw new ApiError(4000, "缺少文件" + name);
            }
            return upload;
        }

        /** The field's value; a missing field is refused with 4000. */
        public String get(String name) {
            String value = form.get(name);
            if (value == null) {
                throw new ApiError(4000, "缺少参数" + name);
            }
            return value;
        }

        public int getInt(String name) {
            try {
                return Integer.parseInt(get(name));
            } catch (NumberFormatException e) {
                throw new ApiError(4000, "参数错误" + name);
            }
        }
    }

    private final HttpServer http;
    private final ServerState state;
    private final Map<String, Handler> calls = new HashMap<>();
    private final RegisterCalls registrations;

    private StubServer(HttpServer http, ServerState state) {
        this.http = http;
        this.state = state;
        AuthCalls.register(calls, state);
        state.orders().register(calls);
        WalletCalls.register(calls, state, state.orders().ledger());
        SettingsCalls.register(calls, state, http);
        registrations = RegisterCalls.register(calls, state);
        MainCalls.register(calls, state, http, registrations);
    }

    /** Starts a server with fresh state from seed.json on 127.0.0.1:port. */
    public static StubServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        StubServer server = new StubServer(http, ServerState.load());
        http.createContext("/api/", server::serve);
        http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
    }

    public ServerState state() {
        return state;
    }

    /** The registration calls' data (registrations, uploaded photos). */
    public RegisterCalls registrations() {
        return registrations;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        start(port);
        System.out.println("server replacement listening on http://127.0.0.1:" + port + "/");
    }

    private void serve(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/api/".length());
        Result<?> answer;
        try {
            Handler handler = calls.get(name);
            if (handler == null) {
                throw new ApiError(404, "未实现");
            }
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            Map<String, String> form = new HashMap<>();
            Map<String, Upload> files = new HashMap<>();
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                form = parseForm(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8));
            } else if (type != null && type.startsWith("multipart/form-data")) {
                parseMultipart(readAll(exchange.getRequestBody()), type.substring(type.indexOf("boundary=") + 9), form, files);
            }
            answer = handler.handle(new Request(form, files, exchange.getRequestHeaders().getFirst("token")));
        } catch (ApiError e) {
            answer = new Result<>(e.code, e.getMessage(), null);
        } catch (RuntimeException e) {
            e.printStackTrace();
            answer = new Result<>(500, "服务器错误", null);
        }
        byte[] body = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> parseForm(String body) throws UnsupportedEncodingException {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    /** Splits a multipart body: parts with a file name go to files, the others to form. */
    private static void parseMultipart(byte[] body, String boundary, Map<String, String> form, Map<String, Upload> files) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "\r\n--" + boundary;
        for (int start = text.indexOf(delimiter.substring(2)); start >= 0; ) {
            int headers = start + delimiter.length();
            int end = text.indexOf(delimiter, headers);
            int content = text.indexOf("\r\n\r\n", headers);
            if (end < 0 || content < 0) {
                return;
            }
            String head = text.substring(headers, content);
            String name = headerParam(head, "name");
            String fileName = headerParam(head, "filename");
            byte[] bytes = Arrays.copyOfRange(body, content + 4, end);
            if (fileName == null) {
                form.put(name, new String(bytes, StandardCharsets.UTF_8));
            } else {
                files.put(name, new Upload(fileName, bytes));
            }
            start = end + 2;
        }
    }

    private static String headerParam(String head, String param) {
        Matcher m = Pattern.compile("[; ]" + param + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
