package ipapi;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

/** Replacement for ip-api.com: answers GET /json/ with the client's country from lines "first last code". */
public class CountryServer {

    /** Starts the server on a free port and makes it this JVM's HTTP proxy, so that http://ip-api.com/ comes here. */
    public static HttpServer start(Path table) throws IOException {
        List<Range> ranges = new ArrayList<>();
        for (String line : Files.readAllLines(table)) {
            if (!line.isBlank()) {
                String[] fields = line.trim().split("\\s+");
                ranges.add(new Range(number(fields[0]), number(fields[1]), fields[2]));
            }
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/json/", exchange -> {
            // Always looks up the caller's address and ignores any address after /json/, which
            // ip-api.com would look up instead.
            String client = exchange.getRemoteAddress().getAddress().getHostAddress();
            BigInteger address = number(client);
            JsonObject body = new JsonObject();
            // Only status, countryCode and query come back; ip-api.com also sends fields such as
            // country, region and city, and a message on failure.
            body.addProperty("status", "fail");
            for (Range range : ranges) {
                if (address.compareTo(range.first) >= 0 && address.compareTo(range.last) <= 0) {
                    body.addProperty("status", "success");
                    body.addProperty("countryCode", range.code);
                    break;
                }
            }
            body.addProperty("query", client);
            byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        return server;
    }

    private record Range(BigInteger first, BigInteger last, String code) {
    }

    private static BigInteger number(String address) throws IOException {
        return new BigInteger(1, InetAddress.getByName(address).getAddress());
    }
}
