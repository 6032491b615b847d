/*
 * Picture url stored per goods style; fashionId holds the style's id and is the lookup key in
 * ProviderProductPictureRepos.
 */
package pool.model;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;

import lombok.Data;

import org.hibernate.annotations.GenericGenerator;

/**
 * 保存商品时记录的图片
 */
@Data
@Entity
public class ProviderProductPicture implements Serializable {
    @Id
    @GeneratedValue(generator = "uuid")
    @GenericGenerator(name = "uuid", strategy = "uuid2")
    private String id;
    private String fashionId;
    private String url;
}
