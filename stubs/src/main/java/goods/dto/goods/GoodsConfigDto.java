package goods.dto.goods;

import java.io.Serializable;

import lombok.Data;

/**
 * Stand-in for the goods service's API: a small replacement with only the members this service calls.
 */
@Data
public class GoodsConfigDto implements Serializable {
    private String organizationCode;
    private String storeId;
    private String sku;
    private Boolean isPreferred;
    private Boolean isUp;
}
