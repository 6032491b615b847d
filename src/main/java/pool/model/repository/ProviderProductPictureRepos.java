/*
 * Lists the pictures recorded for one goods style, found by the style's id.
 */
package pool.model.repository;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;

import pool.model.ProviderProductPicture;

public interface ProviderProductPictureRepos extends JpaRepository<ProviderProductPicture, String> {

    List<ProviderProductPicture> findByFashionId(String fashionId);
}
