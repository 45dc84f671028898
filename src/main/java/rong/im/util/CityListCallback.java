/*
 * Success listener for the city list request: when the response's error code is zero it rebuilds
 * the manager's grouped city lists, one inner list per letter group, and adds each returned name
 * and id to the manager's id map.
 */
package rong.im.util;

import com.a.a.u;
import com.valvirel.app.smartapi.json.JsonCityList;

import java.util.ArrayList;

final class CityListCallback implements u.b_2 {
    final CityManager manager;

    CityListCallback(CityManager manager) {
        this.manager = manager;
    }

    @Override
    public final void a(Object arg) {
        JsonCityList list = (JsonCityList) arg;
        if (list.getErrorCode() == 0) {
            // Groups are cleared before refilling, but cityIdMap is not, so names from earlier
            // loads stay and a repeated name takes the latest id.
            this.manager.groupedCities.clear();
            int charCount = list.getCharCount();
            for (int i = 0; i < charCount; i++) {
                JsonCityList.CharCitys group = list.getCharCityAt(i);
                // A group with a null city list is skipped, so group indexes can differ from the
                // response's.
                if (group.city_list != null) {
                    ArrayList<CityManager.City> groupCities = new ArrayList<>();
                    for (int j = 0; j < group.city_list.size(); j++) {
                        JsonCityList.City city = group.city_list.get(j);
                        groupCities.add(new CityManager.City(city.city_id.intValue(), city.city, group.tag_name));
                        this.manager.cityIdMap.put(city.city, city.city_id);
                    }
                    this.manager.groupedCities.add(groupCities);
                }
            }
        }
    }
}
