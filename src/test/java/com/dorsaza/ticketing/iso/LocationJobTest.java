/*
 * Tests of the Nearby screen. Each test signs in, feeds the shadow LocationManager a GPS fix and
 * opens Nearby from the drawer. It then checks paging, the status filter, search, map markers, the
 * detail screen and check-in. rows waits until the adapter holds exactly the expected count with
 * some rows laid out. farMerchants restarts the backend on the same port with a larger seed, and
 * backend reads JSON straight from the server to check what a check-in stored.
 */
package com.dorsaza.ticketing.iso;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.dorsaza.ticketing.iso.activities.MainActivity;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.Marker;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import stubserver.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LocationJobTest extends AppTest {
    /**
     * These coordinates are the first merchant's, so a fix here shows that merchant at 0.00 mi.
     */
    private static final double CAFE_LAT = 42.3601, CAFE_LNG = -71.0589;

    @Test
    public void nearbyFromGpsFixPagesFiltersAndSearches() {
        // This must run before nearby so the app's first request already reaches the enlarged
        // seed.
        farMerchants(190); // 214 locations: a page of 200 and one of 14
        MainActivity main = nearby(CAFE_LAT, CAFE_LNG);
        RecyclerView list = rows(main, 200);
        assertEquals("Blue Harbor Cafe", text(list.getChildAt(0), R.id.tvMerchantName));
        assertEquals("0.00 mi", text(list.getChildAt(0), R.id.tvDistance));
        // Scrolling to the last row of the first page loads the next page, so the count grows from
        // 200 to 214.
        list.scrollToPosition(199);
        rows(main, 214);

        main.findViewById(R.id.rbStatusDead).performClick();
        rows(main, 5);
        // Only laid-out rows are checked, since getChildAt covers the visible children and not the
        // whole adapter.
        for (int i = 0; i < list.getChildCount(); i++) assertEquals("Dead", text(list.getChildAt(i), R.id.tvStatus));
        // Going back to All first lets the search alone narrow the list to one row.
        main.findViewById(R.id.rbStatusAll).performClick();
        search(main, "cycle");
        rows(main, 1);
        assertEquals("Cambridge Cycle Shop", text(list.getChildAt(0), R.id.tvMerchantName));
    }

    @Test
    public void statusFilterKeepsTheSearchAndLiveIsWhatIsNotDead() {
        MainActivity main = nearby(CAFE_LAT, CAFE_LNG);
        rows(main, 24);
        main.findViewById(R.id.rbStatusLive).performClick();
        // 19 live rows plus the 5 dead ones seen elsewhere make the 24 loaded, so Live is the
        // complement of Dead.
        RecyclerView list = rows(main, 19);
        for (int i = 0; i < list.getChildCount(); i++) assertEquals("Working", text(list.getChildAt(i), R.id.tvStatus));
        search(main, "cycle");
        // The search keeps the Live filter, so the dead cycle shop leaves zero rows. rows cannot
        // be used here because it also needs a laid-out child.
        waitFor("no live cycle shop", () -> list.getAdapter().getItemCount() == 0);
        // Switching to Dead keeps the query, so the cycle shop shows up alone.
        main.findViewById(R.id.rbStatusDead).performClick();
        rows(main, 1);
        assertEquals("Cambridge Cycle Shop", text(list.getChildAt(0), R.id.tvMerchantName));
    }

    @Test
    public void mapShowsTheLoadedLocations() {
        MainActivity main = nearby(CAFE_LAT, CAFE_LNG);
        rows(main, 24);
        List<Marker> markers = openMap(main).getMarkers();
        // 25 markers: one for the current location plus one for each of the 24 loaded locations.
        assertEquals(25, markers.size());
        assertEquals("current location", markers.get(0).getTitle());
        assertNotNull(markers.get(0).getIcon());
        assertEquals("Blue Harbor Cafe", markers.get(1).getTitle());
        assertEquals(CAFE_LAT, markers.get(1).getPosition().latitude, 1e-9);
        assertEquals(CAFE_LNG, markers.get(1).getPosition().longitude, 1e-9);
        // The loop only acts on the cycle shop's marker, which must have no custom icon.
        for (Marker marker : markers.subList(1, 25)) {
            if (marker.getTitle().equals("Cambridge Cycle Shop")) assertNull(marker.getIcon());
        }
    }

    /** GAPS §4 slip 5: the list's Realm was closed on each opening of the map, and the list kept using it. */
    @Test
    public void backFromTheMapKeepsTheListWorking() {
        MainActivity main = nearby(CAFE_LAT, CAFE_LNG);
        rows(main, 24);
        // Eight round trips to the map and back; after each one the list must still load its 24
        // rows, and it must still filter afterwards.
        for (int i = 0; i < 8; i++) {
            main.findViewById(R.id.floatingBtMap).performClick();
            waitFor("the map", () -> main.findViewById(R.id.mapView) != null);
            main.onBackPressed();
            rows(main, 24);
        }
        main.findViewById(R.id.rbStatusDead).performClick();
        rows(main, 5);
    }

    /** A map left for another screen and returned to is a new map view; the one left was destroyed with its view. */
    @Test
    public void mapLeftForAnotherScreenDestroysItsMapView() {
        MainActivity main = nearby(CAFE_LAT, CAFE_LNG);
        rows(main, 24);
        openMap(main);
        MapView left = main.findViewById(R.id.mapView);
        main.onNavigationItemSelected(((NavigationView) main.findViewById(R.id.navigationView)).getMenu().findItem(R.id.nav_contact));
        settle();
        main.onBackPressed();
        waitFor("the map again", () -> main.findViewById(R.id.mapView) != null);
        // Index 0 is for the map view that was left, index 1 for the new one. After a settle, only
        // the new view's callback may have run.
        boolean[] ready = new boolean[2];
        left.getMapAsync(m -> ready[0] = true);
        ((MapView) main.findViewById(R.id.mapView)).getMapAsync(m -> ready[1] = true);
        settle();
        assertFalse("a destroyed map view hands out no map", ready[0]);
        assertTrue(ready[1]);
    }

    @Test
    public void detailNavigatesAndChecksIn() {
        MainActivity main = nearby(CAFE_LAT, CAFE_LNG);
        rows(main, 24).getChildAt(0).performClick();
        waitFor("the detail", () -> main.findViewById(R.id.btnCheckIn) != null);
        assertEquals("Blue Harbor Cafe", text(main.findViewById(R.id.fragmentContent), R.id.tvMerchantName));
        main.findViewById(R.id.btnCheckIn).performClick();
        waitFor("the check-in", () -> main.findViewById(R.id.btnCheckIn).getVisibility() == View.GONE);
        // The visit log is read from the backend directly. It holds 15 entries after the check-in,
        // and the first one carries the cafe's merchant number.
        JsonArray visits = backend("api/App/GetVisitLogList?UserId=" + USER + "&Limit=20&rownum=0").getAsJsonArray("list");
        assertEquals(15, visits.size());
        assertEquals("4445000000001011", visits.get(0).getAsJsonObject().get("MerchantNumber").getAsString());

        main.findViewById(R.id.floatingBtNav).performClick();
        // Navigate fires ACTION_VIEW with a maps URL from the fix to the merchant. Both points are
        // identical here because the fix is on the cafe.
        Intent navigate = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, navigate.getAction());
        assertEquals("http://maps.google.com/maps?saddr=42.3601,-71.0589&daddr=42.3601,-71.0589", navigate.getDataString());
    }

    @Test
    public void checkInOnlyWhenNear() {
        // Near the cafe, its detail shows the check-in button; the second row's merchant is
        // farther away and hides it.
        MainActivity main = nearby(42.3604, CAFE_LNG); // about 0.02 mile from the cafe
        RecyclerView list = rows(main, 24);
        list.getChildAt(0).performClick();
        waitFor("the cafe", () -> main.findViewById(R.id.btnCheckIn) != null);
        assertEquals(View.VISIBLE, main.findViewById(R.id.btnCheckIn).getVisibility());
        main.onBackPressed();
        list = rows(main, 24);
        // The name is read before the click so the detail screen can be matched to the row that
        // was tapped.
        String second = text(list.getChildAt(1), R.id.tvMerchantName);
        list.getChildAt(1).performClick();
        waitFor("the next one", () -> main.findViewById(R.id.btnCheckIn) != null);
        assertEquals(second, text(main.findViewById(R.id.fragmentContent), R.id.tvMerchantName));
        assertEquals(View.GONE, main.findViewById(R.id.btnCheckIn).getVisibility());
    }

    /** Signs in, plays a GPS fix there, and opens Nearby from the drawer. */
    private static MainActivity nearby(double lat, double lng) {
        MainActivity main = signIn();
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setTime(System.currentTimeMillis());
        // The provider is enabled and the fix played before Nearby opens, so the screen can find a
        // fix as soon as it starts.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).simulateLocation(fix);
        main.onNavigationItemSelected(((NavigationView) main.findViewById(R.id.navigationView)).getMenu().findItem(R.id.nav_merchant_location));
        return main;
    }

    private static GoogleMap openMap(MainActivity main) {
        main.findViewById(R.id.floatingBtMap).performClick();
        waitFor("the map", () -> main.findViewById(R.id.mapView) != null);
        // getMapAsync delivers the map through a callback, so the array carries it out. The wait
        // lasts until at least one marker is placed.
        GoogleMap[] map = new GoogleMap[1];
        ((MapView) main.findViewById(R.id.mapView)).getMapAsync(m -> map[0] = m);
        waitFor("the markers", () -> map[0] != null && !map[0].getMarkers().isEmpty());
        return map[0];
    }

    /**
     * Sets the toolbar search text without submitting, so the list is expected to react to the
     * text change itself.
     */
    private static void search(MainActivity main, String text) {
        ((SearchView) ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search).getActionView()).setQuery(text, false);
    }

    private static RecyclerView rows(MainActivity main, int count) {
        waitFor(count + " rows", () -> {
            RecyclerView list = main.findViewById(R.id.recyclerView);
            // The child count check makes sure the returned list has laid-out rows for getChildAt.
            return list != null && list.getAdapter().getItemCount() == count && list.getChildCount() > 0;
        });
        return main.findViewById(R.id.recyclerView);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Restarts the backend with the agent's first reference holding that many more merchants, in Worcester. */
    private void farMerchants(int count) {
        try {
            // The seed is read by a path relative to the test's working directory.
            JsonObject seed = new JsonParser().parse(new String(Files.readAllBytes(new File("stubs/server/seed.json").toPath()),
                    StandardCharsets.UTF_8)).getAsJsonObject();
            JsonArray merchants = seed.getAsJsonArray("merchants");
            JsonObject model = merchants.get(0).getAsJsonObject();
            for (int i = 0; i < count; i++) {
                JsonObject m = model.deepCopy();
                // Each copy of the first merchant gets a unique number and name. For example, i =
                // 7 gives "4446000000000007" and "Worcester Store 007". Longitudes step 0.001
                // west, so store 189 lies at -71.9913.
                m.addProperty("MerchantNumber", String.format("4446%012d", i));
                m.addProperty("DBAName", String.format("Worcester Store %03d", i));
                m.addProperty("Lat", 42.2626);
                m.addProperty("Lng", -71.8023 - i * 0.001);
                merchants.add(m);
            }
            File file = File.createTempFile("seed", ".json");
            file.deleteOnExit();
            Files.write(file.toPath(), seed.toString().getBytes(StandardCharsets.UTF_8));
            // The old port is reused so the base URLs already set still reach the new server.
            int port = server.getPort();
            server.stop();
            System.setProperty(BackendServer.SEED_PROPERTY, file.getPath());
            try {
                server = BackendServer.start(port);
            } finally {
                // The seed property is cleared in finally, so any later start uses the default
                // seed even if this start throws.
                System.clearProperty(BackendServer.SEED_PROPERTY);
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    private JsonObject backend(String call) {
        // The call is appended to the server's base URL, and the reply is parsed as a JSON object.
        try (InputStreamReader in = new InputStreamReader(new URL(server.baseUrl() + call).openStream(), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(in).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
