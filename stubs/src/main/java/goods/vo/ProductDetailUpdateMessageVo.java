package goods.vo;

import java.io.Serializable;

/**
 * Stand-in for the goods service's message type: only named as a parameter type here.
 */
public class ProductDetailUpdateMessageVo implements Serializable {
}
