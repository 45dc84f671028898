/*
 * Taxi trip card carrying driver, car, route and price details. parseFromOrderDetail builds it
 * from an order detail, and CREATOR moves it through a Parcel. Coordinates are kept as strings
 * split from "lat,lng" pairs, not as numbers.
 */
package io.rong.im.common.extra;

import android.os.Parcel;
import android.os.Parcelable;

import com.valvirel.app.smartapi.json.JsonOrderDetail;

import io.rong.common.ParcelUtils;

/**
 * 打车卡片
 */
public class JsonTaxiCard extends JsonCardItem implements Parcelable {
    public String DriverName;
    public String DriverPhoneNo;
    public String CarBrand;
    public String LicencePlate;
    public Float Rating;
    public String Avatar;
    public String NotifyContent;
    public String Origin;
    public String OLatitude;
    public String OLongitude;
    public String Destination;
    public String DLatitude;
    public String DLongitude;
    public String OrderId;
    /**
     * Starts at 0, so a card that is never given a price still holds a value.
     */
    public Float EstimatePrice = 0.0f;
    public String TaxiType;

    public JsonTaxiCard() {
        super();
    }

    /**
     * Reads sixteen values in exactly the order writeToParcel writes them, with EstimatePrice read
     * before OrderId. The inherited Url is not restored.
     */
    protected JsonTaxiCard(Parcel in) {
        DriverName = ParcelUtils.readFromParcel(in);
        DriverPhoneNo = ParcelUtils.readFromParcel(in);
        CarBrand = ParcelUtils.readFromParcel(in);
        LicencePlate = ParcelUtils.readFromParcel(in);
        Rating = ParcelUtils.readFloatFromParcel(in);
        Avatar = ParcelUtils.readFromParcel(in);
        NotifyContent = ParcelUtils.readFromParcel(in);
        Origin = ParcelUtils.readFromParcel(in);
        OLatitude = ParcelUtils.readFromParcel(in);
        OLongitude = ParcelUtils.readFromParcel(in);
        Destination = ParcelUtils.readFromParcel(in);
        DLatitude = ParcelUtils.readFromParcel(in);
        DLongitude = ParcelUtils.readFromParcel(in);
        EstimatePrice = ParcelUtils.readFloatFromParcel(in);
        OrderId = ParcelUtils.readFromParcel(in);
        TaxiType = ParcelUtils.readFromParcel(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, DriverName);
        ParcelUtils.writeToParcel(dest, DriverPhoneNo);
        ParcelUtils.writeToParcel(dest, CarBrand);
        ParcelUtils.writeToParcel(dest, LicencePlate);

        // A null Rating is written as 0f so that the float slot is always filled; after a round
        // trip, a missing rating reads back as 0.
        if (Rating == null) {
            ParcelUtils.writeToParcel(dest, 0f);
        } else {
            ParcelUtils.writeToParcel(dest, Rating);
        }

        ParcelUtils.writeToParcel(dest, Avatar);
        ParcelUtils.writeToParcel(dest, NotifyContent);
        ParcelUtils.writeToParcel(dest, Origin);
        ParcelUtils.writeToParcel(dest, OLatitude);
        ParcelUtils.writeToParcel(dest, OLongitude);
        ParcelUtils.writeToParcel(dest, Destination);
        ParcelUtils.writeToParcel(dest, DLatitude);
        ParcelUtils.writeToParcel(dest, DLongitude);

        // Applies the same null-to-0f rule to the price, keeping the slot order intact for OrderId
        // and TaxiType.
        if (EstimatePrice == null) {
            ParcelUtils.writeToParcel(dest, 0f);
        } else {
            ParcelUtils.writeToParcel(dest, EstimatePrice);
        }

        ParcelUtils.writeToParcel(dest, OrderId);
        ParcelUtils.writeToParcel(dest, TaxiType);
    }

    public static final Parcelable.Creator<JsonTaxiCard> CREATOR = new JsonTaxiCardCreator();

    /**
     * Copies the order id, place names, estimate and provider id, then splits the coordinates.
     * Driver and car fields are filled only once the order is taken and otherwise stay null.
     * Avatar and NotifyContent are never set here.
     */
    public static JsonTaxiCard parseFromOrderDetail(JsonOrderDetail orderDetail) {
        JsonTaxiCard taxiCard = new JsonTaxiCard();

        taxiCard.OrderId = orderDetail.getOrderId();
        taxiCard.Origin = orderDetail.getOrigin();
        taxiCard.Destination = orderDetail.getDestination();

        // Expects origin then destination, each as "lat,lng". For example, {"31.2,121.5",
        // "31.3,121.6"} gives OLatitude "31.2", OLongitude "121.5", DLatitude "31.3" and
        // DLongitude "121.6". A null array leaves all four fields null.
        String[] latLng = orderDetail.getLatLng();
        if (latLng != null) {
            String[] sos = latLng[0].split(",");
            taxiCard.OLatitude = sos[0];
            taxiCard.OLongitude = sos[1];

            String[] dos = latLng[1].split(",");
            taxiCard.DLatitude = dos[0];
            taxiCard.DLongitude = dos[1];
        }

        taxiCard.EstimatePrice = orderDetail.getEstimate();
        taxiCard.TaxiType = orderDetail.getProviderId();

        if (orderDetail.isOrderTaken()) {
            taxiCard.DriverName = orderDetail.getDriverName();
            taxiCard.DriverPhoneNo = orderDetail.getDriverPhoneNo();
            taxiCard.LicencePlate = orderDetail.getPlate();
            taxiCard.CarBrand = orderDetail.getCarBrand();
            taxiCard.Rating = orderDetail.getRating();
        }

        return taxiCard;
    }
}
