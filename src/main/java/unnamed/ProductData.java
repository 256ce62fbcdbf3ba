package unnamed;

public final class ProductData {
    public final Integer productID;

    /**
     * Creates a product data with the passed product id.
     *
     * @param productID The product id of the new product data.
     */
    public ProductData(Integer productID) {
        this.productID = productID;
    }

    @SuppressWarnings({"SimplifiableIfStatement", "NonFinalFieldReferencedInEquals"})
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) return true;

        // A null productID makes equals and hashCode throw NullPointerException; equal ids always
        // give equal hashes, as both use only productID.
        if (obj instanceof ProductData) return productID.equals(((ProductData) obj).productID);

        return false;
    }

    @Override
    public final int hashCode() {
        return 0xf4243 ^ productID.hashCode();
    }


    @Override
    public final String toString() {
        return "ProductData{productId=" + productID + '}';
    }
}
