// Part of the backend stand-in (see BackendServer): puts the stand-ins of the bundled SDK's own
// servers under their paths of the one address (/sdk/<server type in lower case>/, /sdk/livestream/
// and /lorralor/), with their data from data.json "sdk". The account service (/sdk/bolt/) is
// kr.co.callalin.npaccount.standin.ToyAccountServiceStandIn; it gets the event keys, batch
// notices, terms, policies and services from here.
package stubs.backend;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import kr.co.callalin.npaccount.standin.ToyAccountServiceStandIn;

public final class SdkServers {
    public final StampStandIn store;
    public final PushStandIn push;
    public final IncartStandIn cart;
    public final InfaceStandIn inface;
    public final CommunityStandIn community;
    public final LorralorStandIn lorralor;
    public final LivestreamStandIn livestream;
    final SdkWebPages.PlexLog plexLog;

    SdkServers(HttpServer http, JsonObject data, String base) {
        JsonObject sdk = data.has("sdk") ? data.getAsJsonObject("sdk") : new JsonObject();
        ToyAccountServiceStandIn.setSdkData(sdk);
        store = new StampStandIn(SdkStandIn.obj(sdk, "store"));
        push = new PushStandIn(SdkStandIn.obj(sdk, "push"));
        inface = new InfaceStandIn(sdk);
        cart = new IncartStandIn(inface);
        InfaceStandIn.Boara boara = new InfaceStandIn.Boara(inface, SdkStandIn.obj(sdk, "boara"));
        community = new CommunityStandIn(sdk.getAsJsonArray("communities"), boara);
        lorralor = new LorralorStandIn(SdkStandIn.obj(sdk, "lorralor"), base);
        livestream = new LivestreamStandIn();
        plexLog = new SdkWebPages.PlexLog();
        SdkStandIn[] all = {
                store, push, inface, cart, boara, community, lorralor, livestream, plexLog,
                new InfaceStandIn.Gtable(SdkStandIn.obj(sdk, "gtable")),
                new SdkWebPages("/sdk/page", "page", sdk, cart),
                new SdkWebPages("/sdk/insign", "insign", sdk, cart),
                new SdkWebPages("/sdk/batchnotice", "batchnotice", sdk, cart),
                new SdkWebPages("/sdk/commerce", "commerce", sdk, cart),
                new SdkWebPages("/sdk/arenafront", "arenafront", sdk, cart),
        };
        for (SdkStandIn s : all) http.createContext(s.mount + "/", s);
    }

    /** Number of PlexLog entries received. */
    public int plexLogCount() {
        return plexLog.count();
    }
}
