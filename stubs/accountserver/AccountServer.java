// Stand-in for the launcher's account server, on this machine: it keeps the accounts and invites it is given
// (an address per account, the confirmation link it mailed, the invites accepted) and answers from them.
// It grants no pro status, trial or access: every account it answers with has none.
package accountserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class AccountServer {
    /** One account: its address, whether it is confirmed, and the link mailed to confirm it. */
    public static final class Account {
        public String email;
        public boolean verified;
        String session;
        String token;
    }

    public final Map<String, Account> accounts = new ConcurrentHashMap<>();
    /** The confirmation link last mailed to each address. */
    public final Map<String, String> mails = new ConcurrentHashMap<>();
    /** Accepted invites: the invited account's id to the inviting account's id. */
    public final Map<String, String> invites = new ConcurrentHashMap<>();
    private final HttpServer server;

    /** Listens on 127.0.0.1 at port (0 picks a free one). */
    public AccountServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The address a client's setting points at. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** An account with a confirmed address, as another device would have made it; its id. */
    public String addAccount(String email) {
        Account account = new Account();
        account.email = email;
        account.verified = true;
        String id = UUID.randomUUID().toString();
        accounts.put(id, account);
        return id;
    }

    /** The invite link of an account, which others accept. */
    public String inviteLink(String id) {
        return url() + "/invite/" + id;
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> q = new HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String part : query.split("&")) {
                String[] kv = part.split("=", 2);
                q.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            }
        }
        String route = exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath();
        Account account = q.get("user") == null ? null : accounts.get(q.get("user"));
        synchronized (this) {
            switch (route) {
                case "POST /email": {
                    String email = q.getOrDefault("email", "");
                    if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                        answer(exchange, 400, "{\"reason\":\"INVALID_EMAIL_ADDRESS\"}");
                        return;
                    }
                    String id = q.get("user");
                    if (account == null) {
                        account = new Account();
                        id = UUID.randomUUID().toString();
                        accounts.put(id, account);
                    }
                    account.email = email;
                    account.verified = false;
                    if ("true".equals(q.get("verify"))) {
                        account.session = UUID.randomUUID().toString();
                        account.token = UUID.randomUUID().toString();
                        mails.put(email, url() + "/confirm?session=" + account.session + "&token=" + account.token);
                    }
                    answer(exchange, 200, user(id, account));
                    return;
                }
                case "POST /confirm": {
                    String session = q.get("session");
                    String owner = null;
                    for (Map.Entry<String, Account> e : accounts.entrySet()) {
                        if (session != null && session.equals(e.getValue().session)) owner = e.getKey();
                    }
                    Account linked = owner == null ? null : accounts.get(owner);
                    if (linked == null || !linked.token.equals(q.get("token"))) {
                        answer(exchange, 400, "{\"reason\":\"LINK_INVALID_OR_EXPIRED\"}");
                    } else if (!owner.equals(q.get("user"))) {
                        answer(exchange, 400, "{\"reason\":\"DIFFERENT_DEVICE\"}");
                    } else if (taken(linked)) {
                        answer(exchange, 409, "{\"reason\":\"EMAIL_ALREADY_TAKEN\"}");
                    } else {
                        linked.verified = true;
                        linked.session = null;
                        answer(exchange, 200, user(owner, linked));
                    }
                    return;
                }
                case "DELETE /user":
                    if (accounts.remove(q.getOrDefault("user", "")) == null) answer(exchange, 404, "{}");
                    else answer(exchange, 200, "{}");
                    return;
                case "GET /sender":
                    answer(exchange, 200, "{\"sender\":\"accounts@" + exchange.getLocalAddress().getHostString() + "\"}");
                    return;
                case "POST /invites": {
                    String link = q.getOrDefault("link", "");
                    String inviter = link.startsWith(url() + "/invite/") ? link.substring(url().length() + 8) : "";
                    if (account == null) {
                        answer(exchange, 401, "{\"reason\":\"NOT_SIGNED_IN\"}");
                    } else if (!accounts.containsKey(inviter)) {
                        answer(exchange, 404, "{\"reason\":\"WRONG_LINK\"}");
                    } else if (inviter.equals(q.get("user"))) {
                        answer(exchange, 400, "{\"reason\":\"SELF_INVITE\"}");
                    } else if (invites.containsKey(q.get("user"))) {
                        answer(exchange, 409, "{\"reason\":\"TRIED_PRO\"}");
                    } else {
                        invites.put(q.get("user"), inviter);
                        answer(exchange, 200, user(q.get("user"), account));
                    }
                    return;
                }
                default:
                    answer(exchange, 404, "{\"reason\":\"NOT_FOUND\"}");
            }
        }
    }

    /** Whether another account has confirmed the address of this one. */
    private boolean taken(Account account) {
        for (Account other : accounts.values()) {
            if (other != account && other.verified && account.email.equalsIgnoreCase(other.email)) return true;
        }
        return false;
    }

    // Pro and access are never granted here.
    private static String user(String id, Account account) {
        return "{\"id\":\"" + id + "\",\"email\":\"" + account.email + "\",\"verified\":" + account.verified
                + ",\"access\":{\"granted\":false,\"hasPro\":false}}";
    }

    private static void answer(HttpExchange exchange, int code, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
