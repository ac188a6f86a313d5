package com.application.bmc.cclpharma.DoctorProfiling.model;

/**
 * A product SKU offered in the doctor-profiling form; its name is what the spinners show.
 */
public class ProductSkuModel {
    int skuId;
    String name;

    public ProductSkuModel(int skuId, String name) {
        this.skuId = skuId;
        this.name = name;
    }

    public int getSkuId() {
        return skuId;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
