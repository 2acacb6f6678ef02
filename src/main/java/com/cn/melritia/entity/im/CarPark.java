/*
 * Plain holder of one carport event: car id and image, type, park time and golds; only id and
 * image have getters.
 */
package com.cn.melritia.entity.im;

/**
 * A car parked at (type 1) or leaving a room's carport.
 */
public class CarPark {

    public String carId;
    public String carImage;
    public int type;
    public int parkTime;
    public int golds;

    public String getCarId() {
        return carId;
    }

    public String getCarImage() {
        return carImage;
    }
}
