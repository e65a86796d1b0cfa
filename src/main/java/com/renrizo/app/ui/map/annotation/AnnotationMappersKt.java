package com.renrizo.app.ui.map.annotation;

import com.google.gson.Gson;
import com.mapbox.mapboxsdk.t.a.i_2;
import com.mapbox.mapboxsdk.t.a.m_2;
import com.mapbox.mapboxsdk.t.a.v;
import com.renrizo.app.domain.Hub;

import j.t.l_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class AnnotationMappersKt {
    /**
     * Keeps only hubs that collapse vehicles and have a location. Order is preserved, and an empty
     * input gives an empty list.
     */
    public static final List<Symbol> mapToSymbolAnnotations(List<Hub> hubs, Map<Integer, String> textColors, Symbol.TextStyle textStyle, String bigIconAnchor) {
        ArrayList<Hub> collapsedHubs = new ArrayList<>();
        Iterator<Hub> iterator = hubs.iterator();

        while (iterator.hasNext()) {
            Hub hub = iterator.next();
            // The location check is needed because the Symbol constructor builds a LatLng from it.
            if (hub.isCollapseVehicles() && hub.getLocation() != null) {
                collapsedHubs.add(hub);
            }
        }

        ArrayList<Symbol> symbols = new ArrayList<>(l_2.n(collapsedHubs, 10));
        for (Hub hub : collapsedHubs) {
            symbols.add(new Symbol(hub, textColors, textStyle, bigIconAnchor));
        }

        return symbols;
    }

    /**
     * Returns one line option per area, in input order. Each option carries the whole Area as
     * Gson-serialized data.
     */
    public static final List<m_2> mapToLineOptions(List<Area> areas, AnnotationType type, Gson gson) {
        ArrayList<m_2> result = new ArrayList<>(l_2.n(areas, 10));
        Iterator<Area> iterator = areas.iterator();

        while (iterator.hasNext()) {
            Area options = iterator.next();
            m_2 lineOptions = new m_2();
            lineOptions.e(options.getArea());
            Area.Colors colors;
            if (type == AnnotationType.HUB) {
                colors = options.getHubColors();
            } else {
                colors = options.getRackColors();
            }

            lineOptions.f(colors.getLine());
            lineOptions.g(options.getLineWidth());
            lineOptions.c(gson.A(options, Area.class));
            result.add(lineOptions);
        }

        return result;
    }

    /**
     * Returns one fill option per area, in input order. Opacity comes from the Area, and the color
     * from the pair chosen by type.
     */
    public static final List<i_2> mapToFillOptions(List<Area> areas, AnnotationType type, Gson gson) {
        ArrayList<i_2> result = new ArrayList<>(l_2.n(areas, 10));
        Iterator<Area> iterator = areas.iterator();

        while (iterator.hasNext()) {
            Area options = iterator.next();
            i_2 fillOptions = new i_2();
            fillOptions.f(l_2.b(options.getArea()));
            Area.Colors colors;
            if (type == AnnotationType.HUB) {
                colors = options.getHubColors();
            } else {
                colors = options.getRackColors();
            }

            fillOptions.d(colors.getFill());
            fillOptions.e(options.getFillOpacity());
            fillOptions.c(gson.A(options, Area.class));
            result.add(fillOptions);
        }

        return result;
    }

    /**
     * With isSelected set, only the small image is applied: no text, text color or icon anchor.
     * Otherwise the big icon and its text are applied.
     */
    public static final List<v> mapToSymbolOptions(List<Symbol> symbols, AnnotationType hubAnnotationType, boolean isSelected, Gson gson) {
        ArrayList<v> result = new ArrayList<>(l_2.n(symbols, 10));
        Iterator<Symbol> iterator = symbols.iterator();

        while (iterator.hasNext()) {
            Symbol options = iterator.next();
            Symbol.Icons icons;
            if (hubAnnotationType == AnnotationType.HUB) {
                icons = options.getIconsHub();
            } else {
                icons = options.getIconsRack();
            }

            v symbolOptions = new v();
            symbolOptions.f(options.getLocation());
            symbolOptions.k(options.getTextStyle().getSize());
            // The first element is always 0.0, and the second is the text style's vertical offset.
            symbolOptions.j(new Float[]{0.0F, options.getTextStyle().getOffsetVertical()});
            symbolOptions.g(options.getTextStyle().getAnchor());
            symbolOptions.c(gson.A(options, Symbol.class));
            if (isSelected) {
                symbolOptions.e(icons.getSmallIconImage());
            } else {
                symbolOptions.e(icons.getBigIconImage());
                symbolOptions.d(icons.getBigIconAnchor());
                symbolOptions.h(icons.getBigIconTextColor());
                symbolOptions.i(icons.getBigIconText());
            }

            result.add(symbolOptions);
        }

        return result;
    }

    public static final List<Area> mapToAreaAnnotations(List<Hub> hubs, Area.AreaColors areaColors) {
        ArrayList<Area> result = new ArrayList<>(l_2.n(hubs, 10));
        Iterator<Hub> iterator = hubs.iterator();

        while (iterator.hasNext()) {
            Hub hub = iterator.next();
            // Mask 12 sets both default bits, so every area gets a line width of 1.0 and a fill
            // opacity of 0.5. The 0.0 arguments are ignored.
            result.add(new Area(hub, areaColors, 0.0F, 0.0F, 12, (j.y.c.g_2) null));
        }

        return result;
    }
}
