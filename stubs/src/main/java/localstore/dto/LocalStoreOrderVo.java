package localstore.dto;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * Stand-in for the local-store service's order: only what occupying stock reads.
 */
@Data
public class LocalStoreOrderVo implements Serializable {
    private String thrOrderNo;
    private String storeId;
    private List<Item> items;

    @Data
    public static class Item implements Serializable {
        private String sku;
        private Integer quantity;
    }
}
