package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

/**
 * The backend's rank requests.
 */
class RankRoutes {

    static void register(StubBackend backend) {
        // one page of a ranking: the type's entries that scored in the kind (a period: "day",
        // "week", "month", "total"), best first, each with its score under the type's count key and
        // its place under "g"
        backend.route("R10", request -> {
            JsonObject rank = backend.data.getAsJsonObject("rank");
            JsonObject ranking = rank.getAsJsonObject("rankings").getAsJsonObject(StubBackend.string(request, "rankType"));
            String kind = StubBackend.string(request, "kind");
            if (ranking == null || !rank.getAsJsonArray("kinds").contains(new JsonPrimitive(kind))) {
                return StubBackend.fail("没有这个榜单");
            }
            String countKey = ranking.get("countKey").getAsString();
            List<JsonObject> entries = new ArrayList<>();
            for (JsonElement element : ranking.getAsJsonArray("entries")) {
                JsonObject scores = element.getAsJsonObject().getAsJsonObject("scores");
                long score = scores.has(kind) ? scores.get(kind).getAsLong() : 0;
                if (score > 0) {
                    JsonObject entry = element.getAsJsonObject().deepCopy();
                    entry.remove("scores");
                    entry.addProperty(countKey, score);
                    entries.add(entry);
                }
            }
            entries.sort((a, b) -> Long.compare(b.get(countKey).getAsLong(), a.get(countKey).getAsLong()));
            JsonArray list = new JsonArray();
            for (int i = 0; i < entries.size(); i++) {
                entries.get(i).addProperty("g", i + 1);
                list.add(entries.get(i));
            }
            return StubBackend.page(request, list, "data");
        });
    }
}
