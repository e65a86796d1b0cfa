/*
 * Routes map annotation work to three managers: one for bike and hub symbols and hub areas, one
 * for network lines, fills, special areas and icons, and one for the route line. Each show and
 * update method reads the ids already present in a manager, keeps incoming objects whose id is
 * missing, and passes only those on for mapping and drawing, so objects already on the map are not
 * redrawn. The bike, hub and hub-area updates also collect present ids that are absent from the
 * input and remove them, but the network methods only add. attachToMap hands the map view, map and
 * style to all three managers.
 */
package com.renrizo.app.ui.map.annotations;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;
import com.renrizo.app.domain.Hub;
import com.renrizo.app.domain.Vehicle;
import com.renrizo.app.model.network.AreaZone;
import com.renrizo.app.model.network.NetworkArea;
import com.renrizo.app.model.network.NetworkDetails;
import com.renrizo.app.ui.map.annotation.Area;
import com.renrizo.app.ui.map.annotation.AnnotationMappersKt;
import com.renrizo.app.ui.map.annotation.Symbol;
import com.renrizo.app.ui.map.annotation.network.AnnotationMapperKt;
import com.renrizo.app.ui.map.annotation.network.NetworkSpecialAreaAnnotationAssets;
import com.renrizo.app.ui.map.model.MapHubs;
import com.renrizo.app.ui.map.model.MapVehicles;
import com.renrizo.app.ui.map.symbol.bike.BikeSymbol;
import com.renrizo.app.ui.map.symbol.bike.BikeType;
import com.renrizo.app.ui.map.symbol.bike.SymbolMapperKt;
import com.renrizo.app.uicoremap.model.RouteAnnotation;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class MapAnnotationsFacade {
    private final AnnotationLayerManager bikesHubsManager;
    private final NetworkLayerManager networksManager;
    private final RouteAnnotationManager routeManager;

    public MapAnnotationsFacade(AnnotationLayerManager annotationLayerManager, NetworkLayerManager networkLayerManager, RouteAnnotationManager routeAnnotationManager) {
        Intrinsics.checkNotNullParameter(annotationLayerManager, "bikesHubsAnnotationsManager");
        Intrinsics.checkNotNullParameter(networkLayerManager, "networksAnnotationsManager");
        Intrinsics.checkNotNullParameter(routeAnnotationManager, "routeAnnotationManager");
        this.bikesHubsManager = annotationLayerManager;
        this.networksManager = networkLayerManager;
        this.routeManager = routeAnnotationManager;
    }

    /**
     * Diffs the bike and hub symbols against the incoming data. For example, with bike symbols {1,
     * 2} on the map and vehicles 2 and 3 incoming, symbol 1 is removed, a symbol is built for 3,
     * and 2 is left alone. Lookups use contains on lists, so each check scans the whole list.
     */
    private final void updateVehiclesAndHubs(MapVehicles mapVehicles, MapHubs mapHubs, Map<Integer, String> map, Symbol.TextStyle textStyle, String bigIconAnchor, boolean hubsEnabled) {
        Set<Integer> bikeSymbolIds = this.bikesHubsManager.getBikeSymbolIds();
        Set<Integer> hubSymbolIds = this.bikesHubsManager.getHubSymbolIds();
        List vehicleIds = new ArrayList();
        Iterable<Vehicle> freeFloating = mapVehicles.getFreeFloating();
        // collectionSizeOrDefault presizes the list to the iterable's size when it is a
        // Collection, and to 10 otherwise.
        Collection<Integer> freeFloatingIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(freeFloating, 10));
        for (Vehicle vehicle : freeFloating) {
            freeFloatingIds.add(Integer.valueOf(vehicle.getId()));
        }
        // Free-floating and non-collapsed vehicle ids share one list, so a bike symbol stays on
        // the map if its id appears in either group.
        vehicleIds.addAll(freeFloatingIds);
        Iterable<Vehicle> noCollapsed = mapVehicles.getNoCollapsed();
        Collection<Integer> noCollapsedIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(noCollapsed, 10));
        for (Vehicle vehicle : noCollapsed) {
            noCollapsedIds.add(Integer.valueOf(vehicle.getId()));
        }
        vehicleIds.addAll(noCollapsedIds);
        Iterable<Hub> symbolHubs = mapHubs.getSymbolHubs();
        Collection<Integer> hubIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(symbolHubs, 10));
        for (Hub hub : symbolHubs) {
            hubIds.add(Integer.valueOf(hub.getId()));
        }
        // Symbols already on the map whose vehicle or hub is no longer present
        ArrayList staleBikeIds = new ArrayList();
        for (Object id : bikeSymbolIds) {
            if (!vehicleIds.contains(Integer.valueOf(((Number) id).intValue()))) {
                staleBikeIds.add(id);
            }
        }
        ArrayList staleHubIds = new ArrayList();
        for (Object id : hubSymbolIds) {
            if (!hubIds.contains(Integer.valueOf(((Number) id).intValue()))) {
                staleHubIds.add(id);
            }
        }
        // Vehicles and hubs that have no symbol on the map yet
        List newBikeSymbols = new ArrayList();
        Iterable freeFloatingVehicles = mapVehicles.getFreeFloating();
        List newFreeFloating = new ArrayList();
        for (Object vehicle : freeFloatingVehicles) {
            if (!bikeSymbolIds.contains(Integer.valueOf(((Vehicle) vehicle).getId()))) {
                newFreeFloating.add(vehicle);
            }
        }
        // The bike type comes from the list the vehicle was found in: FREE_FLOATING for
        // free-floating vehicles and IN_HUB_NO_COLLAPSED for non-collapsed ones.
        newBikeSymbols.addAll(SymbolMapperKt.toSymbolAnnotations(newFreeFloating, BikeType.FREE_FLOATING, bigIconAnchor));
        Iterable noCollapsedVehicles = mapVehicles.getNoCollapsed();
        List newNoCollapsed = new ArrayList();
        for (Object vehicle : noCollapsedVehicles) {
            if (!bikeSymbolIds.contains(Integer.valueOf(((Vehicle) vehicle).getId()))) {
                newNoCollapsed.add(vehicle);
            }
        }
        newBikeSymbols.addAll(SymbolMapperKt.toSymbolAnnotations(newNoCollapsed, BikeType.IN_HUB_NO_COLLAPSED, bigIconAnchor));
        Iterable symbolHubList = mapHubs.getSymbolHubs();
        Collection newHubs = new ArrayList();
        Iterator it = symbolHubList.iterator();
        while (true) {
            // isShown is reset on each pass and is cleared only when the hub's id has no symbol,
            // so only hubs without a symbol are collected.
            boolean isShown = true;
            if (!it.hasNext()) {
                break;
            }
            Object hub = it.next();
            if (!hubSymbolIds.contains(Integer.valueOf(((Hub) hub).getId()))) {
                isShown = false;
            }
            if (!isShown) {
                newHubs.add(hub);
            }
        }
        // Hub symbols are built with the id-to-text-colour map, the text style and the shared icon
        // anchor.
        List hubSymbols = AnnotationMappersKt.mapToSymbolAnnotations((List) newHubs, map, textStyle, bigIconAnchor);
        // Stale bike and hub symbols are removed first. The remaining symbols are then updated for
        // the current hub type and enabled flag, and the new symbols are added with those same two
        // values.
        this.bikesHubsManager.removeSymbols(staleBikeIds, staleHubIds);
        this.bikesHubsManager.updateSymbolsForHubType(mapHubs.getType(), hubsEnabled);
        this.bikesHubsManager.addSymbols(newBikeSymbols, hubSymbols, mapHubs.getType(), hubsEnabled);
    }

    /**
     * Applies the same diff to hub area lines. An area hub id that is missing from the line ids is
     * drawn, and a line id that no longer belongs to any area hub is removed.
     */
    private final void updateHubAreas(MapHubs mapHubs, Area.AreaColors areaColors) {
        Set<Integer> hubLineIds = this.bikesHubsManager.getHubLineIds();
        Iterable<Hub> areaHubs = mapHubs.getAreaHubs();
        Collection<Integer> areaHubIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(areaHubs, 10));
        for (Hub hub : areaHubs) {
            areaHubIds.add(Integer.valueOf(hub.getId()));
        }
        // Staleness is judged against every area hub, so a hub that is already drawn is kept even
        // if its area now has one point or fewer.
        ArrayList staleLineIds = new ArrayList();
        for (Object id : hubLineIds) {
            if (!areaHubIds.contains(Integer.valueOf(((Number) id).intValue()))) {
                staleLineIds.add(id);
            }
        }
        Iterable areaHubList = mapHubs.getAreaHubs();
        Collection newAreaHubs = new ArrayList();
        for (Object hub : areaHubList) {
            if (!hubLineIds.contains(Integer.valueOf(((Hub) hub).getId()))) {
                newAreaHubs.add(hub);
            }
        }
        Iterable<Hub> iterable = (List) newAreaHubs;
        // Only hubs whose area has more than one point
        Collection drawableHubs = new ArrayList();
        for (Object hub : iterable) {
            if (((Hub) hub).getArea().size() > 1) {
                drawableHubs.add(hub);
            }
        }
        List areaAnnotations = AnnotationMappersKt.mapToAreaAnnotations((List) drawableHubs, areaColors);
        // The order is: stale lines are removed, the annotation type is switched to the hubs'
        // type, and then the new areas are added under that type.
        this.bikesHubsManager.removeHubAreas(staleLineIds);
        this.bikesHubsManager.switchHubAnnotationType(mapHubs.getType());
        this.bikesHubsManager.addHubAreas(areaAnnotations, mapHubs.getType());
    }

    /**
     * Adds outlines only for network areas whose id has no line yet and whose area has at least
     * two points. Areas that have dropped out of the list are not removed here.
     */
    public final void showNetworkAreas(List<NetworkArea> areas, String lineColor, String fillColor) {
        Intrinsics.checkNotNullParameter(areas, "areas");
        Intrinsics.checkNotNullParameter(lineColor, "lineColor");
        Intrinsics.checkNotNullParameter(fillColor, "fillColor");
        Set<Integer> networkAreaLineIds = this.networksManager.getNetworkAreaLineIds();
        NetworkLayerManager networkLayerManager = this.networksManager;
        Collection newAreas = new ArrayList();
        Iterator<NetworkArea> it = areas.iterator();
        while (true) {
            // isNew starts false on each pass and becomes true only for an id that is absent from
            // the current line ids.
            boolean isNew = false;
            if (!it.hasNext()) {
                break;
            }
            Object area = it.next();
            if (!networkAreaLineIds.contains(((NetworkArea) area).getId())) {
                isNew = true;
            }
            if (isNew) {
                newAreas.add(area);
            }
        }
        Iterable<NetworkArea> iterable = (List) newAreas;
        Collection drawableAreas = new ArrayList();
        for (Object area : iterable) {
            if (((NetworkArea) area).getArea().size() > 1) {
                drawableAreas.add(area);
            }
        }
        networkLayerManager.setAreaLines(AnnotationMapperKt.toAreaAnnotations((List) drawableAreas, lineColor, fillColor));
    }

    /**
     * Adds special-area annotations for zones whose zone id is not yet present. Unlike the other
     * area methods, it applies no point-count filter.
     */
    public final void showSpecialAreas(List<? extends AreaZone> specialAreas, NetworkSpecialAreaAnnotationAssets networkSpecialAreaAnnotationAssets) {
        Intrinsics.checkNotNullParameter(specialAreas, "specialAreas");
        Intrinsics.checkNotNullParameter(networkSpecialAreaAnnotationAssets, "assets");
        Set<Integer> specialAreaLineIds = this.networksManager.getSpecialAreaLineIds();
        NetworkLayerManager networkLayerManager = this.networksManager;
        Collection newZones = new ArrayList();
        Iterator it = specialAreas.iterator();
        while (true) {
            boolean isNew = false;
            if (!it.hasNext()) {
                break;
            }
            Object zone = it.next();
            if (!specialAreaLineIds.contains(((AreaZone) zone).getZoneId())) {
                isNew = true;
            }
            if (isNew) {
                newZones.add(zone);
            }
        }
        networkLayerManager.setSpecialAreas(AnnotationMapperKt.toNetworkAreaAnnotations((List) newZones, networkSpecialAreaAnnotationAssets));
    }

    /**
     * Icons are loaded for every network URL, including networks whose symbol already exists.
     * Symbols are created only for networks whose id is new, and setSymbols is called after
     * loadIcons.
     */
    public final void showNetworkIcons(Style style, List<NetworkDetails> networks, String iconAnchor) {
        Intrinsics.checkNotNullParameter(style, "style");
        Intrinsics.checkNotNullParameter(networks, "networks");
        Intrinsics.checkNotNullParameter(iconAnchor, "iconAnchor");
        Set<Integer> symbolIds = this.networksManager.getSymbolIds();
        ArrayList<String> iconUrls = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(networks, 10));
        for (NetworkDetails network : networks) {
            iconUrls.add(network.getIconUrl());
        }
        this.networksManager.loadIcons(style, iconUrls);
        NetworkLayerManager networkLayerManager = this.networksManager;
        Collection newNetworks = new ArrayList();
        for (NetworkDetails network : networks) {
            boolean isNew = false;
            if (!symbolIds.contains(Integer.valueOf(network.getNetworkId()))) {
                isNew = true;
            }
            if (isNew) {
                newNetworks.add(network);
            }
        }
        networkLayerManager.setSymbols(AnnotationMapperKt.toSymbolAnnotations((List) newNetworks, iconAnchor));
    }

    /**
     * Delegates to refreshSymbols rather than clearSymbols, which clearVehicles uses.
     */
    public final void clearBikesHubs() {
        this.bikesHubsManager.refreshSymbols();
    }

    /**
     * Works like showNetworkAreas, but it checks against the fill area ids and hands the result to
     * setAreaFills.
     */
    public final void showServiceAreas(List<NetworkArea> areas, String lineColor, String fillColor) {
        Intrinsics.checkNotNullParameter(areas, "areas");
        Intrinsics.checkNotNullParameter(lineColor, "lineColor");
        Intrinsics.checkNotNullParameter(fillColor, "fillColor");
        Set<Integer> fillAreaIds = this.networksManager.getFillAreaIds();
        NetworkLayerManager networkLayerManager = this.networksManager;
        Collection newAreas = new ArrayList();
        Iterator<NetworkArea> it = areas.iterator();
        while (true) {
            boolean isNew = false;
            if (!it.hasNext()) {
                break;
            }
            Object area = it.next();
            if (!fillAreaIds.contains(((NetworkArea) area).getId())) {
                isNew = true;
            }
            if (isNew) {
                newAreas.add(area);
            }
        }
        Iterable<NetworkArea> iterable = (List) newAreas;
        Collection drawableAreas = new ArrayList();
        for (Object area : iterable) {
            if (((NetworkArea) area).getArea().size() > 1) {
                drawableAreas.add(area);
            }
        }
        networkLayerManager.setAreaFills(AnnotationMapperKt.toAreaAnnotations((List) drawableAreas, lineColor, fillColor));
    }

    /**
     * Returns the manager's own subject, so subscribers receive the bike symbol clicks that the
     * manager emits.
     */
    public final io.reactivex.subjects.PublishSubject<BikeSymbol> getFreeFloatingClicks() {
        return this.bikesHubsManager.getBikeClickSubject();
    }

    public final io.reactivex.subjects.PublishSubject<Symbol> getHubClicks() {
        return this.bikesHubsManager.getHubClickSubject();
    }

    public final io.reactivex.subjects.PublishSubject<LatLng> getMapClicks() {
        return this.networksManager.getClickSubject();
    }

    /**
     * Returns two layer ids in a fixed order: the bike and hub symbol layer first, then the
     * network symbol layer.
     */
    public final List<String> getSelectedIds() {
        return CollectionsKt.listOf(new String[]{this.bikesHubsManager.getSymbolLayerId(), this.networksManager.getSymbolLayerId()});
    }

    /**
     * The route manager builds its LineManager here, and its showRoute throws until this has run.
     */
    public final void attachToMap(MapView mapView, MapboxMap mapboxMap, Style style) {
        Intrinsics.checkNotNullParameter(mapView, "mapView");
        Intrinsics.checkNotNullParameter(mapboxMap, "mapboxMap");
        Intrinsics.checkNotNullParameter(style, "style");
        this.routeManager.initialize(mapView, mapboxMap, style);
        this.bikesHubsManager.initialize(mapView, mapboxMap, style);
        this.networksManager.initLayers(mapView, mapboxMap, style);
    }

    /**
     * Maps facade names to manager calls: lines to clearSymbolLayer, areas to clearNetworkLayers,
     * labels to clearSpecialLayers, vehicles to clearSymbols, hubs to clearAreas, and finally the
     * route line.
     */
    public final void clearAll() {
        clearNetworkLines();
        clearNetworkAreas();
        clearNetworkLabels();
        clearVehicles();
        clearHubs();
        clearRoute();
    }

    public final void clearVehicles() {
        this.bikesHubsManager.clearSymbols();
    }

    /**
     * Clears the hub area annotations. Hub and bike symbols are handled by clearVehicles.
     */
    public final void clearHubs() {
        this.bikesHubsManager.clearAreas();
    }

    /**
     * Removes the fills whose ids are currently shown and skips the others. For example, with
     * fills {4, 7} and input [7, 9], removeFillAreas receives [7]. The fill-id set is read again
     * on every iteration.
     */
    public final void highlightAreas(List<Integer> areaIds) {
        Intrinsics.checkNotNullParameter(areaIds, "areaIds");
        NetworkLayerManager networkLayerManager = this.networksManager;
        Collection shownAreaIds = new ArrayList();
        for (Integer areaId : areaIds) {
            boolean isShown = false;
            int intValue = areaId.intValue();
            if (this.networksManager.getFillAreaIds().contains(Integer.valueOf(intValue))) {
                isShown = true;
            }
            if (isShown) {
                shownAreaIds.add(areaId);
            }
        }
        networkLayerManager.removeFillAreas((List) shownAreaIds);
    }

    public final void clearNetworkAreas() {
        this.networksManager.clearNetworkLayers();
    }

    public final void clearNetworkLabels() {
        this.networksManager.clearSpecialLayers();
    }

    public final void clearNetworkLines() {
        this.networksManager.clearSymbolLayer();
    }

    public final void clearRoute() {
        this.routeManager.clear();
    }

    public final void showBikeDetails(int bikeId) {
        this.bikesHubsManager.updateBikeSymbol(bikeId);
    }

    /**
     * The id is passed to updateHubSymbol, in contrast to showBikeDetails, which calls
     * updateBikeSymbol.
     */
    public final void hideBikeDetails(int hubId) {
        this.bikesHubsManager.updateHubSymbol(hubId);
    }

    /**
     * Updates the symbols first and the hub areas second, then records the hub type on the bikes
     * and hubs manager.
     */
    public final void updateAnnotations(MapVehicles mapVehicles, MapHubs mapHubs, Map<Integer, String> hubIconTextColors, Symbol.TextStyle textStyle, String bigIconAnchor, boolean hubsEnabled, Area.AreaColors areaColors) {
        Intrinsics.checkNotNullParameter(mapVehicles, "mapVehicles");
        Intrinsics.checkNotNullParameter(mapHubs, "mapHubs");
        Intrinsics.checkNotNullParameter(hubIconTextColors, "hubIconTextColors");
        Intrinsics.checkNotNullParameter(textStyle, "hubIconTextStyle");
        Intrinsics.checkNotNullParameter(bigIconAnchor, "bigIconAnchor");
        Intrinsics.checkNotNullParameter(areaColors, "areaColors");
        updateVehiclesAndHubs(mapVehicles, mapHubs, hubIconTextColors, textStyle, bigIconAnchor, hubsEnabled);
        updateHubAreas(mapHubs, areaColors);
        this.bikesHubsManager.setHubAnnotationType(mapHubs.getType());
    }

    public final void showRoute(RouteAnnotation routeAnnotation) {
        Intrinsics.checkNotNullParameter(routeAnnotation, "routeAnnotation");
        this.routeManager.showRoute(routeAnnotation);
    }
}
