/*
 * Stock quantity held for one sku by one order in one store; rows are found by order number and
 * store together.
 */
package pool.model;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;

import lombok.Data;

import org.hibernate.annotations.GenericGenerator;

/**
 * 订单占用的库存
 */
@Data
@Entity
public class ProviderStockOccupy implements Serializable {
    @Id
    @GeneratedValue(generator = "uuid")
    @GenericGenerator(name = "uuid", strategy = "uuid2")
    private String id;
    private String thrOrderNo;
    private String storeId;
    private String sku;
    private Integer quantity;
}
