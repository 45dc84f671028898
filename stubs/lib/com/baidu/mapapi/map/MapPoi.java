// Stands in for the Baidu map SDK (com.baidu.mapapi.map.MapPoi), which no registry serves.
// The stand-in map shows no points of interest, so none is ever made.
package com.baidu.mapapi.map;

public final class MapPoi {
    private MapPoi() {
    }
}
