/*
 * Carries one picture's address as a url string.
 */
package pool.dto;

import java.io.Serializable;

import lombok.Data;

/**
 * 商品图片
 */
@Data
public class PicDto implements Serializable {
    private String url;
}
