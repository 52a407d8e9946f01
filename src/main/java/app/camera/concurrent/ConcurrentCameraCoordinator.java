/*
 * Builds a two-way map of camera ids that can run together from the concurrent id sets the
 * provider reports. findConcurrentCameraId then returns the first partner of a given id that also
 * appears among the camera infos in cameraInfos. The constructor fills cameraPairs once, and the
 * lookup only reads it. Callers must fill cameraInfos first, because with an empty list every
 * lookup returns null.
 */
package app.camera.concurrent;

import camerainfo.LocationDataHolder;

import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat;
import androidx.camera.core.impl.z_2;

import cameramanager.CameraIdProvider;

import checks.Preconditions;

import cameracore.CategoriesSource;
import cameracore.ProductSelectionView;

import coordinator.DashboardFeature;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class ConcurrentCameraCoordinator implements DashboardFeature {
    public int generation = 0;
    public final HashMap cameraPairs = new HashMap<>();
    /**
     * Starts empty so that, if the query below throws, the loop sees no sets and cameraPairs stays
     * empty.
     */
    public Set<Set<String>> concurrentCameraIdSets = new HashSet<>();
    public final ArrayList cameraList = new ArrayList<>();
    public final ArrayList cameraInfos = new ArrayList<>();

    public ConcurrentCameraCoordinator(CameraIdProvider cameraIdProvider) {
        try {
            this.concurrentCameraIdSets = cameraIdProvider.delegate.getConcurrentCameraIds();
        } catch (CameraAccessExceptionCompat e) {
            ProductSelectionView.logError("Camera2CameraCoordinator", "Failed to get concurrent camera ids");
        }
        // Only the first two ids of each set are paired with each other
        for (Set<String> set : this.concurrentCameraIdSets) {
            // Copies the set into a list so its first two ids can be indexed; which two come first
            // follows the set's iteration order.
            ArrayList arrayList = new ArrayList(set);
            // Sets with fewer than two ids add nothing.
            if (arrayList.size() >= 2) {
                String str = (String) arrayList.get(0);
                String str2 = (String) arrayList.get(1);
                HashMap hashMap = this.cameraPairs;
                // Each pair is recorded both ways: sets {A,B} and {A,C} give A→[B,C], B→[A] and
                // C→[A]; a repeated pair adds a duplicate entry.
                if (!hashMap.containsKey(str)) {
                    hashMap.put(str, new ArrayList());
                }
                if (!hashMap.containsKey(str2)) {
                    hashMap.put(str2, new ArrayList());
                }
                ((List) hashMap.get(str)).add((String) arrayList.get(1));
                ((List) hashMap.get(str2)).add((String) arrayList.get(0));
            }
        }
    }

    public final String findConcurrentCameraId(String str) {
        HashMap hashMap = this.cameraPairs;
        if (!hashMap.containsKey(str)) {
            return null;
        }
        // Partners are tried in insertion order, so the first partner found among cameraInfos is
        // returned even if later ones would also match.
        for (String str2 : (List<String>) hashMap.get(str)) {
            Iterator it = this.cameraInfos.iterator();
            while (it.hasNext()) {
                z_2 cameraInfo = (z_2) ((CategoriesSource) it.next());
                z_2 implementation = cameraInfo.i();
                Preconditions.check("CameraInfo doesn't contain Camera2 implementation.", implementation instanceof LocationDataHolder);
                if (str2.equals(((LocationDataHolder) implementation).cameraCompat.impl.cameraId)) {
                    return str2;
                }
            }
        }
        return null;
    }
}
