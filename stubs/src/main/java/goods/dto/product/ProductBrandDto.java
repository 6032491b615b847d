package goods.dto.product;

import java.io.Serializable;

import lombok.Data;

/**
 * Stand-in for the goods service's API: a small replacement with only the members this service calls.
 */
@Data
public class ProductBrandDto implements Serializable {
    private String id;
    private String name;
}
