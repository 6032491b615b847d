package goods.vo.query;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * Stand-in for the goods service's API: a small replacement with only the members this service calls.
 */
@Data
public class GoodsConfigQuery implements Serializable {
    private String organizationCode;
    private String storeId;
    private List<String> skus;
}
