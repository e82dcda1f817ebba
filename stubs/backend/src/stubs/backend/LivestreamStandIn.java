// Stand-in for the livestream (IM) server, which is not rebuilt. The device's livestream module
// (its stand-in stubs.device.LivestreamNativeStandIn) reaches it under /sdk/livestream/: a device
// connects (/connect with the service and device ids of its set-up), attaches the user's sign-in
// token (/auth: hasAuth 1 for a live token of the account service, else 0), subscribes to streams
// and SDK targets (/subscribe, /unsubscribe), fetches what was sent to them (/poll waits up to
// 10 s for events) and leaves (/disconnect). publish() sends a message to every device subscribed
// to a stream: an SDK target's subscribers get the event "im::sdk_event::<target>" with the body
// {"ls_data": {"message": {"data": <message>}}}, a stream's subscribers get the event named after
// the stream with the message as its body.
package stubs.backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import static stubs.backend.BackendServer.GSON;

public final class LivestreamStandIn extends SdkStandIn {
    private static final long POLL_MILLIS = 10_000;

    private static final class Connection {
        final Set<String> streams = new HashSet<>(), targets = new HashSet<>();
        final List<Map<String, Object>> events = new ArrayList<>();
        long npsn;
    }

    private final Map<String, Connection> connections = new HashMap<>();

    LivestreamStandIn() {
        super("/sdk/livestream");
    }

    /** Sends a message to every device subscribed to the stream or SDK target; returns how many got it. */
    public synchronized int publish(String stream, String message) {
        int sent = 0;
        for (Connection c : connections.values()) {
            if (c.targets.contains(stream)) {
                c.events.add(map("name", "im::sdk_event::" + stream, "target", true,
                        "body", GSON.toJson(map("ls_data", map("message", map("data", message))))));
                sent++;
            }
            if (c.streams.contains(stream)) {
                c.events.add(map("name", stream, "target", false, "body", message));
                sent++;
            }
        }
        notifyAll();
        return sent;
    }

    @Override
    Res route(Req r) {
        if (r.path.equals("/connect")) {
            if (r.str("gid").isEmpty() || r.str("hwid").isEmpty()) return Res.json(400, error(400, "gid and hwid are required", ""));
            String id = UUID.randomUUID().toString();
            connections.put(id, new Connection());
            return Res.ok(map("connectionId", id));
        }
        String id = r.str("connectionId");
        Connection c = connections.get(id);
        if (c == null) return Res.json(404, error(404, "no such connection", id));
        boolean target = "true".equals(r.str("target"));
        switch (r.path) {
            case "/auth":
                c.npsn = r.str("authType").equals("np_token") ? userOfToken(r.str("authValue")) : 0;
                return Res.ok(map("hasAuth", c.npsn == 0 ? 0 : 1));
            case "/subscribe":
                (target ? c.targets : c.streams).add(r.str("stream"));
                return Res.ok(map("result", 1));
            case "/unsubscribe":
                return Res.ok(map("result", (target ? c.targets : c.streams).remove(r.str("stream")) ? 1 : 0));
            case "/disconnect":
                connections.remove(id);
                notifyAll();
                return Res.ok(map());
            case "/poll": {
                // waits (giving up this server's lock) until an event arrives or the device leaves
                long end = System.currentTimeMillis() + POLL_MILLIS;
                try {
                    while (c.events.isEmpty() && connections.get(id) == c && System.currentTimeMillis() < end) {
                        wait(Math.max(1, end - System.currentTimeMillis()));
                    }
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                List<Map<String, Object>> events = new ArrayList<>(c.events);
                c.events.clear();
                return Res.ok(map("events", events));
            }
            default:
                return null;
        }
    }
}
