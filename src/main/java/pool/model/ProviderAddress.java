/*
 * Address node in a tree, where parentId points to the enclosing node and levelType gives the
 * level.
 */
package pool.model;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;

import lombok.Data;

import org.hibernate.annotations.GenericGenerator;

/**
 * 供应商地址
 */
@Data
@Entity
public class ProviderAddress implements Serializable {
    /**
     * Hibernate's uuid2 strategy fills the id with a UUID string when the row is first saved.
     */
    @Id
    @GeneratedValue(generator = "uuid")
    @GenericGenerator(name = "uuid", strategy = "uuid2")
    private String id;
    private String parentId;
    private String levelType;
    private String name;
}
